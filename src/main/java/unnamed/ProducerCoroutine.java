/*
 * Coroutine that owns a channel and stands in for it: receiving, iterating and results all go to
 * delegate, and the coroutine's lifecycle closes or cancels that channel. Cancelling cancels the
 * channel before the job, and normal completion closes it with no cause. A failure is first
 * offered to the channel as its close cause. registerHandler sets the channel's single close
 * handler atomically, and runs it at once if the channel has already closed.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ProducerCoroutine extends AbstractCoroutine implements ProducerHandle, MessageChannel {

    public final ChannelImpl delegate;

    public ProducerCoroutine(CoroutineContext coroutineContext, ChannelImpl channelCoroutine) {
        super(coroutineContext, true);
        this.delegate = channelCoroutine;
    }

    @Override
    public final void cancelInternal(CancellationException cancellationException) {
        // true asks closeOrCancel to cancel, so waiting receivers end before the job itself is
        // cancelled.
        this.delegate.closeOrCancel(true, cancellationException);
        cancelJob(cancellationException);
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // Once cancelled, a second cancel does nothing.
        if (isCancelled()) {
            return;
        }
        // A null cause becomes a JobCancelledException that carries the coroutine's message and
        // this coroutine.
        cancelInternal(cancellationException != null ? cancellationException : new JobCancelledException(cancellationMessage(), null, this));
    }

    @Override
    public final void onCancelled(boolean z, Throwable th) {
        // When the channel takes the failure as its close cause, it is reported there. Otherwise
        // nothing more happens when z is set, and only without z does the failure go to the
        // context's exception handler.
        if (this.delegate.closeOrCancel(false, th)) {
            return;
        }
        if (z) {
            return;
        }
        CoroutineExceptionHandlerKt.handleCoroutineException(this.context, th);
    }

    @Override
    public final Object mapResult(Object obj) {
        return this.delegate.mapResult(obj);
    }

    @Override
    public final void onCompleted(Object obj) {
        // Normal completion closes the channel with a null cause.
        this.delegate.completeExceptionally(null);
    }

    @Override
    public final ChannelIteratorImpl iterator() {
        ChannelImpl channelCoroutine = this.delegate;
        return new ChannelIteratorImpl(channelCoroutine);
    }

    public final void registerHandler(Function1 handler) {
        ChannelImpl channelCoroutine = this.delegate;
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // The first loop installs the handler while the slot is empty and retries only while it
        // stays empty; losing the race falls through with the slot holding another handler or a
        // marker.
        do {
            atomicReferenceFieldUpdater = ChannelImpl.closeHandlerUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(channelCoroutine, null, handler)) {
                return;
            }
        } while (atomicReferenceFieldUpdater.get(channelCoroutine) == null);
        while (true) {
            Object obj = atomicReferenceFieldUpdater.get(channelCoroutine);
            Symbol closed = ChannelSymbols.HANDLER_CLOSED;
            Symbol invoked = ChannelSymbols.HANDLER_INVOKED;
            // Any value other than the closed marker is an error: the invoked marker means an
            // earlier handler already ran, and anything else is a handler still waiting.
            if (obj != closed) {
                if (obj == invoked) {
                    throw new IllegalStateException("Another handler was already registered and successfully invoked");
                }
                throw new IllegalStateException(("Another handler is already registered: " + obj).toString());
            }
            do {
                // Swapping closed for invoked claims the single run, so the handler is called
                // exactly once, right away, with the channel's close cause.
                if (atomicReferenceFieldUpdater.compareAndSet(channelCoroutine, closed, invoked)) {
                    handler.invoke(channelCoroutine.closeCause());
                    return;
                }
            } while (atomicReferenceFieldUpdater.get(channelCoroutine) == closed);
        }
    }

    @Override
    public final Object awaitResult(ContinuationImpl baseSuspendLambda) {
        ChannelImpl channelCoroutine = this.delegate;
        Object objC = ChannelImpl.receiveResult(channelCoroutine, baseSuspendLambda);
        return objC;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final Object applyResult(Continuation continuation, Object element) {
        return this.delegate.applyResult(continuation, element);
    }

    @Override
    public final boolean completeExceptionally(Throwable th) {
        // Closes the channel with th rather than cancelling it, and returns what closeOrCancel
        // returns.
        return this.delegate.closeOrCancel(false, th);
    }
}
