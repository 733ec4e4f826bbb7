/*
 * Each emit suspends on downstream.emit, so values pass through unchanged and in their order.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Passes each value of a wrapped flow on to the downstream collector; it keeps the SDK's operator it was made for. */
class WrappingCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val operator: com.chartboost.sdk.impl.s5.a.a.a,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
