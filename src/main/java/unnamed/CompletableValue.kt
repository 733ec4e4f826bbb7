/*
 * An update acknowledgement built on a CompletableDeferred. complete or completeExceptionally
 * settles it once, and await suspends through Suspending.call with an explicit continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred

/** The acknowledgement of an update: completed with the new data or its failure. */
class CompletableValue {
    @JvmField val deferred = CompletableDeferred<Any?>()

    fun complete(value: Any?): Boolean = deferred.complete(value)

    fun completeExceptionally(error: Throwable): Boolean = deferred.completeExceptionally(error)

    fun await(cont: Continuation<Any?>): Any? = Suspending.call(cont) { deferred.await() }
}
