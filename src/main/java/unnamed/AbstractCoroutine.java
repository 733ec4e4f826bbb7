/*
 * resumeWith is the single entry that finishes the coroutine, taking the body's kotlin.Result.
 * Subclasses react through the onCompleted, onCancelled and afterResume hooks. Cancelling only
 * raises a flag, which isCancelled reports and which cancelJob refuses to set after completion.
 * The completion and cancel flags are guarded by this object's monitor, while the hooks run
 * outside it.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine: the continuation its body completes. The body's result becomes the final state (the
 * value, or a CompletedExceptionally with the failure), then onCompleted or onCancelled hears of it, and
 * afterResume gets it. A coroutine completes once.
 */
public abstract class AbstractCoroutine implements Continuation<Object> {
    public final CoroutineContext context;
    /**
     * The final state: the result value, or a CompletedExceptionally that wraps the failure,
     * written once under the monitor.
     */
    private Object state;
    /**
     * Once this is true, a second resumeWith throws and cancelJob returns false.
     */
    private boolean completed;
    private boolean cancelled;

    public AbstractCoroutine(CoroutineContext parentContext, boolean active) {
        this.context = parentContext;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    /** True for a coroutine that resumes a caller's continuation when it completes. */
    public boolean isScopedCoroutine() {
        return false;
    }

    /** Gets the final state when the coroutine was completed from outside its own body. */
    public void afterCompletion(Object state) {
    }

    /** Gets the final state when the coroutine's body completed it. */
    public void afterResume(Object state) {
        // afterResume defaults to afterCompletion, so a subclass that overrides only
        // afterCompletion sees both paths.
        afterCompletion(state);
    }

    /** The value it completed with. */
    public void onCompleted(Object value) {
    }

    /** The failure or cancellation it completed with. */
    public void onCancelled(boolean handled, Throwable cause) {
    }

    public final synchronized boolean isCancelled() {
        return cancelled;
    }

    public String cancellationMessage() {
        return "Job was cancelled";
    }

    /** Marks the coroutine cancelled; false when it has already completed. */
    public final synchronized boolean cancelJob(CancellationException cause) {
        if (completed) {
            return false;
        }
        cancelled = true;
        return true;
    }

    public void cancelInternal(CancellationException cause) {
        cancelJob(cause);
    }

    public void cancel(CancellationException cause) {
        // A null cause is replaced by a CancellationException carrying cancellationMessage, which
        // subclasses can override.
        cancelInternal(cause != null ? cause : new CancellationException(cancellationMessage()));
    }

    @Override
    public final void resumeWith(Object result) {
        // resumeWith receives a failed kotlin.Result as a Result.Failure box; any other object is
        // the success value itself.
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        // Checking and setting completed in one synchronized block lets only the first of two
        // racing resumes through.
        synchronized (this) {
            if (completed) {
                throw new IllegalStateException("Job " + this + " is already complete, but is being completed with " + result);
            }
            completed = true;
            state = failure != null ? new CompletedExceptionally(failure) : result;
        }
        // The hooks run after the monitor is released, so a slow hook does not block other threads
        // calling isCancelled or cancelJob.
        if (failure != null) {
            onCancelled(false, failure);
        } else {
            onCompleted(result);
        }
        // On success this passes the result itself; on failure it passes the
        // CompletedExceptionally wrapper, not the bare exception.
        afterResume(state);
    }
}
