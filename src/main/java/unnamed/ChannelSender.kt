/*
 * A single-method emitter whose continuation parameter lets it suspend the caller.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Receives values one at a time; emit returns Unit or COROUTINE_SUSPENDED. */
interface ChannelSender {
    fun emit(value: Any?, cont: Continuation<Any?>): Any?
}
