/*
 * Runs a TimeoutTask under withTimeout, cancelling it with TimeoutCancellationException after
 * timeoutMillis; zero or a negative time fails at once.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.withTimeout

object CoroutineHelpers {
    /** Runs the task, failing with a timeout once the time is up. */
    @JvmStatic
    fun runWithTimeout(timeoutMillis: Long, task: TimeoutTask, cont: Continuation<Any?>): Any? = Suspending.call(cont) {
        withTimeout(timeoutMillis) { Suspending.await { task.invoke(this, it) } }
    }
}
