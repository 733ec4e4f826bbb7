/*
 * It is a fun interface, so a Kotlin lambda can stand for it. The result is nullable.
 */
package unnamed

/** Gives the source element of a class. */
fun interface SourceLookup {
    fun invoke(classId: ClassKey): Any?
}
