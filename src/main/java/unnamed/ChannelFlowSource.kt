/*
 * produce starts a coroutine in the scope that sends each collected value to the returned channel,
 * closing it when the flow completes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow

/** A flow produced into a channel in a scope. */
class ChannelFlowSource(@JvmField val flow: Flow<Any?>) {
    fun produce(scope: CoroutineScope): ReceiveChannel<Any?> = scope.produce { flow.collect { send(it) } }
}
