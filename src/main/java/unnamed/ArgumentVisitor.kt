/*
 * Each argument arrives as exactly one call, chosen by its kind and named by an Identifier.
 * visitEnd closes the visit, so implementations finish their work there, as
 * AnnotationArgumentsCollector does.
 */
package unnamed

/** Visits an annotation's arguments; visitEnd ends it. */
interface ArgumentVisitor {
    fun visitEnd()

    /** A constant argument (a primitive, a String or a primitive array). */
    fun visit(name: Identifier, value: Any?)

    fun visitClassLiteral(name: Identifier, value: ClassLiteral)

    fun visitEnum(name: Identifier, enumClassId: ClassKey, entryName: Identifier)

    /** The visitor of an array argument's elements, or null to skip them. */
    fun visitArray(name: Identifier): ArrayArgumentVisitor?

    /** The visitor of an annotation argument's own arguments, or null to skip them. */
    fun visitAnnotation(classId: ClassKey, name: Identifier): ArgumentVisitor?
}
