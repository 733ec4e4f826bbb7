/*
 * Offers two continuation-style helpers: one emits list items to a consumer one at a time, waiting
 * for each emit, and the other returns a flow's first value.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

object FlowUtils {
    /** Emits the items to the consumer in order. */
    @JvmStatic
    fun deliverAll(items: List<*>, consumer: ListConsumer, cont: Continuation<Any?>): Any? = Suspending.call(cont) {
        for (item in items) Suspending.await { consumer.emit(item, it) }
        Unit
    }

    /** The flow's first value, or null when it ends empty. */
    @JvmStatic
    fun firstOrNull(flow: Any?, cont: Continuation<Any?>): Any? = Suspending.call(cont) {
        // flow must be a Flow, or the cast throws ClassCastException; collection stops after the
        // first value arrives.
        @Suppress("UNCHECKED_CAST")
        (flow as Flow<Any?>).firstOrNull()
    }
}
