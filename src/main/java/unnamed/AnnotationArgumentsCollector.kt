/*
 * Visits one annotation's arguments, storing one value object per call in arguments under the
 * argument's name. Constants are built through LoaderService.createConstant. Arrays and nested
 * annotations return child visitors that write into the same map when they end. visitEnd wraps the
 * class id and the map in an AnnotationEntry added to the caller's annotations collection, so it
 * must come after every argument.
 */
package unnamed

/** Collects one annotation's arguments by name; at visitEnd it adds the annotation to annotations. */
class AnnotationArgumentsCollector(
    @JvmField val annotationClass: Any?,
    @JvmField val loader: Any?,
    @JvmField val annotationClassId: Any?,
    @JvmField val annotations: Any?,
) : ArgumentVisitor {
    @JvmField val arguments: Any? = HashMap<Any?, Any?>()

    @Suppress("UNCHECKED_CAST")
    override fun visitEnd() {
        (annotations as MutableCollection<Any?>).add(AnnotationEntry(annotationClassId as ClassKey, arguments as Map<Any?, Any?>))
    }

    /**
     * A repeated name overwrites the earlier value in the map.
     */
    @Suppress("UNCHECKED_CAST")
    private fun store(name: Identifier, value: Any?) {
        (arguments as HashMap<Any?, Any?>)[name] = value
    }

    override fun visit(name: Identifier, value: Any?) = store(name, LoaderService.createConstant(loader as LoaderService?, name, value))

    override fun visitClassLiteral(name: Identifier, value: ClassLiteral) = store(name, ClassLiteralValue(ClassLiteralRef(value)))

    override fun visitEnum(name: Identifier, enumClassId: ClassKey, entryName: Identifier) = store(name, EnumValue(enumClassId, entryName))

    /** The array's elements gather in a handler that stores them under the name at its end (flushAnnotations). */
    override fun visitArray(name: Identifier): ArrayArgumentVisitor {
        // The fields of SegmentHandler carry the array's context: host is this collector, executor
        // is the argument name, pendingTasks is the element list and counter is the loader.
        val elements = SegmentHandler()
        elements.host = this
        elements.executor = name
        elements.pendingTasks = ArrayList<Any?>()
        elements.counter = loader
        return elements
    }

    /** The nested annotation is loaded into a list of one; at its end it is stored under the name. */
    override fun visitAnnotation(classId: ClassKey, name: Identifier): ArgumentVisitor {
        val list = ArrayList<Any?>()
        // The loader builds the nested annotation into list and returns its visitor, and the
        // wrapper below forwards every call to that visitor.
        val visitor = (loader as LoaderService).visitAnnotation(classId, SourceElements.NONE, list)
        return object : ArgumentVisitor by visitor {
            override fun visitEnd() {
                // The inner visitEnd must run first, because it is what adds the entry to list;
                // single then throws unless exactly one entry was added.
                visitor.visitEnd()
                store(name, AnnotationValue(list.single() as AnnotationEntry))
            }
        }
    }
}
