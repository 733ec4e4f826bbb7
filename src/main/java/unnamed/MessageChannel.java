/*
 * Implemented by MessageQueue, which forwards every call to a ChannelImpl; MessageChannels.kt
 * builds trySend on mapResult and receive on iterator. Results come back as Object, so callers
 * must cast them.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A channel's calls: mapResult sends without suspending, applyResult sends (suspending while the
 * channel is full), awaitResult receives, getValue receives without suspending, and
 * completeExceptionally closes it.
 */
public interface MessageChannel {
    ChannelIteratorImpl iterator();

    Object mapResult(Object element);

    Object awaitResult(ContinuationImpl continuation);

    Object getValue();

    Object applyResult(Continuation continuation, Object element);

    boolean completeExceptionally(Throwable cause);
}
