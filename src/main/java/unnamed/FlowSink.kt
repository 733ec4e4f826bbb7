/*
 * Declares an emit in continuation style that returns Unit or COROUTINE_SUSPENDED; the of adapter
 * runs a Kotlin FlowCollector's suspending emit through Suspending.call for each value.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** Receives a flow's values; emit returns Unit or COROUTINE_SUSPENDED. */
interface FlowSink {
    fun emit(value: Any?, cont: Continuation<Any?>): Any?

    companion object {
        /** A sink passing each value to a Kotlin flow collector. */
        @JvmStatic
        fun of(collector: FlowCollector<Any?>): FlowSink = object : FlowSink {
            override fun emit(value: Any?, cont: Continuation<Any?>): Any? = Suspending.call(cont) { collector.emit(value) }
        }
    }
}
