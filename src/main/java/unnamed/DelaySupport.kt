/*
 * Exposes coroutine delay to Java callers through an explicit continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

object DelaySupport {
    @JvmStatic
    fun delay(millis: Long, cont: Continuation<Any?>): Any? = Suspending.call(cont) { kotlinx.coroutines.delay(millis) }
}
