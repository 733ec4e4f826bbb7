/*
 * A generic two-argument call that is contravariant in its inputs and covariant in its result.
 */
package unnamed

/** A two-argument block; the second argument is the continuation when the block suspends. */
interface SuspendFunction2<in P1, in P2, out R> {
    fun invoke(p1: P1, p2: P2): R
}
