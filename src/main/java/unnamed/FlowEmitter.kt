/*
 * Forwards every value received from a channel to a sink, suspending on each emit until it
 * completes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ReceiveChannel

object FlowEmitter {
    /** Emits every value received from the channel to the sink; consume cancels the channel after. */
    @JvmStatic
    fun emitAll(sink: FlowSink, channel: ReceiveChannel<Any?>, consume: Boolean, cont: Continuation<Any?>): Any? = Suspending.call(cont) {
        try {
            for (value in channel) Suspending.await { sink.emit(value, it) }
        } finally {
            // Runs in finally, so when consume is set the channel is cancelled even if emitting
            // throws or the caller is cancelled.
            if (consume) channel.cancel()
        }
        Unit
    }
}
