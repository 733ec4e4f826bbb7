/*
 * Collects the flow and passes each value to the sender's emit, waiting for each emit before
 * taking the next value, then returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/** A flow whose values are collected into a sender. */
class FlowSource(@JvmField val flow: Flow<Any?>) {
    fun collectInto(sender: ChannelSender, cont: Continuation<Any?>): Any? = Suspending.call(cont) {
        flow.collect { value -> Suspending.await { sender.emit(value, it) } }
        Unit
    }
}
