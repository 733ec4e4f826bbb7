package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class CancellableCoroutine extends AbstractCoroutine implements CoroutineStackFrame {
    public final Continuation continuation;
    
    public CancellableCoroutine(Continuation delegate, CoroutineContext context) {
        super(context, true);
        this.continuation = delegate;
    }
    
    @Override
    public final boolean isResumable() {
        return true;
    }
    
    @Override
    public final CoroutineStackFrame getCallerFrame() {
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }
    
    public void onCancelled() {
        // Hook for subclass cleanup
    }
    
    @Override
    public void resumeDirect(Object value) {
        DispatchedTask.resumeCancellableWith(
                ContextHolder.intercepted(continuation),
                DispatchedTask.toResult(value));
    }
    
    @Override
    public void resumeWithResult(Object result) {
        continuation.resumeWith(DispatchedTask.toResult(result));
    }
}
