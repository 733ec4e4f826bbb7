/*
 * Collects the FilteredFlow kept in the holder and passes each value to the sink's suspending
 * emit. When collection ends, normally or not, it calls the action's onComplete with the cause.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.onCompletion

/** Delivers the held FilteredFlow's values to a sink, then runs the action. */
class CompletionFlow(@JvmField val holder: ValueHolder, @JvmField val action: CompletionAction) {
    fun collect(sink: FlowSink, cont: Continuation<Any?>): Any? = Suspending.call(cont) {
        (holder.value as FilteredFlow).flow.onCompletion { action.onComplete(it) }
            .collect { value -> Suspending.await { sink.emit(value, it) } }
        Unit
    }
}
