package unnamed

/** Collects one annotation's arguments; at visitEnd it adds the annotation to annotations. */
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
}
