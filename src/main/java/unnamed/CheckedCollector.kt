/*
 * Wraps the downstream collector with the context that collection started in, and forwards each
 * emission after checking where it came from.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector a flow builder's block emits to: it passes values on, and refuses emissions from
 * another coroutine than the one collecting (a flow must emit in its collector's context).
 */
class CheckedCollector(
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val collectContext: CoroutineContext,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Compares Jobs by identity. An emit from a child coroutine launched inside the flow has
        // its own Job, so check throws IllegalStateException.
        check(currentCoroutineContext()[Job] === collectContext[Job]) {
            "Flow invariant is violated: emission from another coroutine is detected. Use channelFlow to emit from other coroutines."
        }
        collector.emit(value)
    }

    /** Lets go of what the collection held (this collector holds nothing beyond its fields). */
    fun releaseIntercepted() {}
}
