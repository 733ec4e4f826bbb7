/*
 * Lets a flow sink write straight into a state flow.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow; as a sink, each value it takes becomes the current state. */
class StateStream(@JvmField val flow: MutableStateFlow<Any?>) : FlowSink {
    override fun emit(value: Any?, cont: Continuation<Any?>): Any? {
        // Setting value never suspends, so Unit returns at once; a value equal to the current one
        // doesn't notify collectors.
        flow.value = value
        return Unit
    }
}
