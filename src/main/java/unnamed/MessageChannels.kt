/*
 * Adds two extension helpers over any MessageChannel that turn its raw results into values Kotlin
 * callers can branch on.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ChannelResult

/** Sends without suspending: Unit when queued, else a ClosedResult or a FailedResult. */
fun MessageChannel.trySend(value: Any?): Any {
    // mapResult must return a ChannelResult, or this cast throws.
    val result = mapResult(value) as ChannelResult<*>
    return when {
        result.isSuccess -> Unit
        result.isClosed -> ClosedResult(result.exceptionOrNull())
        else -> FailedResult()
    }
}

/** Receives the next element, suspending while there is none; fails once the channel closed. */
fun MessageChannel.receive(cont: Continuation<Any?>): Any? = Suspending.call(cont) {
    val elements = iterator()
    // Each call makes a fresh iterator; when there is no next element the channel has closed, so
    // receive throws instead of returning.
    if (!elements.hasNext()) throw kotlinx.coroutines.channels.ClosedReceiveChannelException("Channel was closed")
    elements.next()
}
