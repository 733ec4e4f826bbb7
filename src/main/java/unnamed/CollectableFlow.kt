/*
 * A contract for collecting a flow into a StateStream with an explicit continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

/** A flow collected into a state stream. */
interface CollectableFlow {
    fun collect(collector: StateStream, cont: Continuation<Any?>): Any?
}
