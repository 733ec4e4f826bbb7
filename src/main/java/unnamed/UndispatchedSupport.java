/*
 * Searches a continuation's chain of caller frames for an undispatched coroutine and hands it the
 * thread context to restore later.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Finds the undispatched coroutine a resumed continuation runs under. */
public final class UndispatchedSupport {
    private UndispatchedSupport() {
    }

    /**
     * Walks the continuation's caller frames; the first UndispatchedCompletion keeps the old thread
     * context and is returned. Null when there is none.
     */
    public static UndispatchedCompletion updateUndispatchedCompletion(Continuation continuation, CoroutineContext context, Object oldValue) {
        // Continuations that are not stack frames have no caller chain to walk.
        if (!(continuation instanceof CoroutineStackFrame)) {
            return null;
        }
        CoroutineStackFrame frame = (CoroutineStackFrame) continuation;
        while (frame != null) {
            if (frame instanceof UndispatchedCompletion) {
                ((UndispatchedCompletion) frame).saveThreadContext(context, oldValue);
                return (UndispatchedCompletion) frame;
            }
            // Example: for frames A, B and C, where only B is an UndispatchedCompletion, A is
            // skipped, B saves the context and is returned, and C is never visited.
            frame = frame.getCallerFrame();
        }
        return null;
    }
}
