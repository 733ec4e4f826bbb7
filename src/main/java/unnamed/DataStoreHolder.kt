/*
 * Forwards every value a flow emits into a SendChannel through a static entry point that takes an
 * explicit continuation. Each send suspends while the channel cannot take the value.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

/** A flow pumped into a channel. */
class DataStoreHolder(@JvmField val flow: Flow<Any?>) {
    companion object {
        @JvmStatic
        fun pump(holder: DataStoreHolder, target: SendChannel<Any?>, cont: Continuation<Any?>): Any? = Suspending.call(cont) {
            holder.flow.collect { target.send(it) }
            Unit
        }
    }
}
