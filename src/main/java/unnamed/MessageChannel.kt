package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel

/** An unbounded message queue. */
class MessageChannel(@JvmField val channel: Channel<Any?> = Channel(Channel.UNLIMITED)) {
    /** Unit when queued, else a ClosedResult or a FailedResult. */
    fun trySend(value: Any?): Any {
        val result = channel.trySend(value)
        return when {
            result.isSuccess -> Unit
            result.isClosed -> ClosedResult(result.exceptionOrNull())
            else -> FailedResult()
        }
    }

    fun receive(cont: Continuation<Any?>): Any? = Suspending.call(cont) { channel.receive() }
}
