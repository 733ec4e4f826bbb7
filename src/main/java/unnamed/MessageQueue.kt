/*
 * Adapts ChannelImpl to MessageChannel by forwarding every call to one delegate built with the
 * given capacity; only awaitResult adds work, running ChannelImpl.receiveResult inside
 * Suspending.call.
 */
package unnamed

import kotlin.coroutines.Continuation

/** A MessageChannel over a ChannelImpl of the given capacity: a write loop's message queue. */
class MessageQueue(capacity: Int) : MessageChannel {
    private val delegate = ChannelImpl(capacity)

    override fun iterator(): ChannelIteratorImpl = ChannelIteratorImpl(delegate)

    override fun mapResult(element: Any?): Any? = delegate.mapResult(element)

    override fun awaitResult(continuation: ContinuationImpl): Any? = Suspending.call(continuation) { ChannelImpl.receiveResult(delegate) }

    override fun getValue(): Any? = delegate.getValue()

    @Suppress("UNCHECKED_CAST")
    override fun applyResult(continuation: Continuation<*>, element: Any?): Any? = delegate.applyResult(continuation as Continuation<Any?>, element)

    override fun completeExceptionally(cause: Throwable): Boolean = delegate.completeExceptionally(cause)
}
