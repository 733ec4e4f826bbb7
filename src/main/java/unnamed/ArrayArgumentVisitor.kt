package unnamed

/** Visits the elements of an array argument of an annotation. */
interface ArrayArgumentVisitor {
    fun addDeferredCall(enumClassId: ClassKey, entryName: Identifier)
    fun addResult(value: Any?)
    fun addVisitor(literal: ClassLiteral)
    fun collectArguments(classId: ClassKey): ArgumentVisitor
    fun flushAnnotations()
}
