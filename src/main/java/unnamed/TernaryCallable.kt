/*
 * A single untyped call of three arguments; implementations cast each one themselves.
 */
package unnamed

/** A suspend block of two arguments, called with its continuation as the third. */
interface TernaryCallable {
    fun invoke(p1: Any?, p2: Any?, p3: Any?): Any?
}
