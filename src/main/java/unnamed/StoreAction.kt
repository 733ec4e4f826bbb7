/*
 * Adapts the store's suspending read to a two-argument call.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Reads the store's current state (running the init first if needed); index 0 is a reload. */
class StoreAction(@JvmField val store: PersistentStore, completion: Continuation<Any?>?, @JvmField val index: Int) : BinaryCallable {
    /**
     * p1 is ignored and p2 must be the caller's continuation; the result is readState's value or
     * COROUTINE_SUSPENDED.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = Suspending.call(p2 as Continuation<Any?>) { store.readState() }
}
