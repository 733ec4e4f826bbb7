/*
 * Contract between a resumed continuation and the undispatched coroutine above it:
 * saveThreadContext holds the context and old value until clearThreadContext reports them.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine started undispatched, which restores the caller's thread context itself when it
 * completes.
 */
public interface UndispatchedCompletion {
    void saveThreadContext(CoroutineContext context, Object oldValue);

    /** Returns true when the thread context was saved here and is to be restored by the caller now. */
    boolean clearThreadContext();
}
