/*
 * Wraps a caller's continuation in a coroutine and hands the finished outcome back to it,
 * converted by CompletionState.toResult.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public class ScopeCoroutine extends AbstractCoroutine implements CoroutineStackFrame {
    public final Continuation continuation;
    
    public ScopeCoroutine(Continuation delegate, CoroutineContext context) {
        super(context, true);
        this.continuation = delegate;
    }
    
    @Override
    public final boolean isScopedCoroutine() {
        return true;
    }
    
    @Override
    public final CoroutineStackFrame getCallerFrame() {
        // Exposes the caller's continuation as the next frame only when it is a
        // CoroutineStackFrame; otherwise the chain ends here.
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }
    
    public void onCancelled() {
        // Hook for subclass cleanup
    }
    
    @Override
    public void afterCompletion(Object value) {
        // Resumes through the continuation's interceptor, so the caller continues on its own
        // dispatcher.
        DispatchedContinuationKt.resumeCancellableWith(
                IntrinsicsKt.intercepted(continuation),
                CompletionState.toResult(value), null);
    }
    
    @Override
    public void afterResume(Object result) {
        // Resumes directly on the current thread, without interception.
        continuation.resumeWith(CompletionState.toResult(result));
    }
}
