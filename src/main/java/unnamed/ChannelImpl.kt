/*
 * Wraps a kotlinx Channel and adds a one-shot close handler kept in an atomically updated field.
 * Closing goes through closeOrCancel, which records the cause and then settles the handler field.
 * The try methods and applyResult send or receive on the same channel.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel

/**
 * A channel with a buffer of the given capacity. When it closes, the close handler registered in
 * closeHandler is invoked once with the close cause (closeHandler then reads HANDLER_INVOKED), or,
 * with none registered, closeHandler reads HANDLER_CLOSED.
 */
class ChannelImpl(capacity: Int) {
    @JvmField
    val channel = Channel<Any?>(capacity)

    @Volatile
    @JvmField
    var closeHandler: Any? = null

    @Volatile
    private var cause: Throwable? = null

    /** Closes (cancel false) or cancels the channel; false when it was already closed. */
    fun closeOrCancel(cancel: Boolean, cause: Throwable?): Boolean {
        // cancel returns nothing, so whether the channel was open is read first. A cause that is
        // not a CancellationException is wrapped in one, with it set as the cause.
        val closed = if (cancel) {
            val wasOpen = !channel.isClosedForSend
            channel.cancel(cause as? CancellationException ?: CancellationException("Channel was cancelled").also { it.initCause(cause) })
            wasOpen
        } else {
            channel.close(cause)
        }
        // Only a call that found the channel open stores the cause and runs the handler. The cause
        // is stored first so the handler receives it.
        if (closed) {
            this.cause = cause
            invokeCloseHandler()
        }
        return closed
    }

    fun completeExceptionally(cause: Throwable?): Boolean = closeOrCancel(false, cause)

    fun closeCause(): Throwable? = cause

    /** Sends without suspending; returns the channel's result of the attempt. */
    fun mapResult(element: Any?): Any? = channel.trySend(element)

    /** Receives without suspending; returns the channel's result of the attempt. */
    fun getValue(): Any? = channel.tryReceive()

    /** Sends, suspending the continuation while the buffer is full. */
    fun applyResult(continuation: Continuation<Any?>, element: Any?): Any? =
        (suspend { channel.send(element) }).startCoroutineUninterceptedOrReturn(continuation)

    private fun invokeCloseHandler() {
        while (true) {
            val handler = closeHandler
            if (handler == null) {
                // With no handler, the field becomes HANDLER_CLOSED. If a handler was stored
                // meanwhile, the swap fails and the loop retries with that handler.
                if (closeHandlerUpdater.compareAndSet(this, null, ChannelSymbols.HANDLER_CLOSED)) return
            } else if (handler === ChannelSymbols.HANDLER_CLOSED || handler === ChannelSymbols.HANDLER_INVOKED) {
                return
            } else if (closeHandlerUpdater.compareAndSet(this, handler, ChannelSymbols.HANDLER_INVOKED)) {
                @Suppress("UNCHECKED_CAST")
                (handler as (Throwable?) -> Unit).invoke(cause)
                return
            }
        }
    }

    companion object {
        @JvmField
        val closeHandlerUpdater: AtomicReferenceFieldUpdater<ChannelImpl, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(ChannelImpl::class.java, Any::class.java, "closeHandler")

        /** Receives the next element or the close; returns the channel's result. */
        @JvmStatic
        suspend fun receiveResult(channel: ChannelImpl): Any? = channel.channel.receiveCatching()
    }
}
