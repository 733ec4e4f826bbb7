/*
 * Elements arrive one call each, by kind and without names, since they share the array's name;
 * flushAnnotations closes the array once every element is in.
 */
package unnamed

/** Visits the elements of an array argument of an annotation. */
interface ArrayArgumentVisitor {
    fun addDeferredCall(enumClassId: ClassKey, entryName: Identifier)
    fun addResult(value: Any?)
    fun addVisitor(literal: ClassLiteral)
    /** The visitor of an annotation element's arguments, or null to skip it. */
    fun collectArguments(classId: ClassKey): ArgumentVisitor?
    fun flushAnnotations()
}
