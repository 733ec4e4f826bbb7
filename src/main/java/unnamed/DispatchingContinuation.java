/*
 * A thin wrapper around a continuation: the context and every resumption go straight to the
 * wrapped continuation. countOrElement is only carried along, for whatever code handles
 * thread-context elements.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A continuation handed to a dispatcher: the continuation to resume, with the thread-context
 * elements of its context (null or 0 when it has none).
 */
public final class DispatchingContinuation<T> implements Continuation<T> {
    public final Continuation<Object> continuation;
    public final Object countOrElement;

    public DispatchingContinuation(Continuation continuation, Object countOrElement) {
        this.continuation = continuation;
        this.countOrElement = countOrElement;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // Resuming here adds no dispatching or context switching of its own.
        continuation.resumeWith(result);
    }
}
