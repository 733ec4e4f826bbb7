/*
 * Turns the platform's callback-based MeasurementManager calls into suspending ones. Each call
 * suspends in suspendCancellableCoroutine, and the OutcomeReceiver from receiver resumes it with
 * the result or throws the error to the caller.
 */
package unnamed

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.os.OutcomeReceiver
import android.view.InputEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Ad attribution: registers triggers and sources with the platform's measurement service. */
class MeasurementHolder(@JvmField val measurement: Measurement) {
    class Measurement(private val manager: MeasurementManager) {
        /** Registers a trigger. */
        fun registerTrigger(uri: Uri, cont: Continuation<Any?>): Any? = Suspending.call(cont) {
            // Using Runnable::run as the executor runs the receiver on whatever thread the
            // platform delivers it on.
            suspendCancellableCoroutine<Any?> { c -> manager.registerTrigger(uri, Runnable::run, receiver(c)) }
        }

        /** Registers a source, with the input event that led to it. */
        fun registerSource(uri: Uri, event: InputEvent?, cont: Continuation<Any?>): Any? = Suspending.call(cont) {
            suspendCancellableCoroutine<Any?> { c -> manager.registerSource(uri, event, Runnable::run, receiver(c)) }
        }

        /**
         * Cancelling the coroutine is not passed on to the manager, which may still deliver a
         * result later.
         */
        private fun receiver(c: kotlinx.coroutines.CancellableContinuation<Any?>) = object : OutcomeReceiver<Any, Exception> {
            override fun onResult(result: Any) = c.resume(result)
            override fun onError(error: Exception) = c.resumeWithException(error)
        }
    }
}
