/*
 * Each call returns a distinct SoftReference to a fresh deque, which the collector may clear under
 * memory pressure.
 */
package unnamed

import java.lang.ref.SoftReference
import java.util.ArrayDeque
import java.util.function.Supplier

/** Kind 13: supplies a soft reference to a new empty deque (each thread's start in a soft pool). */
class IndexedSupplier(@JvmField val kind: Int) : Supplier<Any?> {
    override fun get(): Any? = SoftReference(ArrayDeque<Any?>())
}
