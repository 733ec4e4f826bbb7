/*
 * Dispatcher base that keeps a lazily created FIFO of dispatched tasks, running one per
 * runNextTask call. It also keeps a reference count that triggers shutdown once released to zero
 * or below while isShuttingDown is set, which any non-unconfined acquire does.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class EventLoop extends CoroutineDispatcher {
    
    public long refCount = 0;
    public boolean isShuttingDown = false;
    public TaskQueue queue;
    public static final int NONE = 0;
    
    public abstract long getNextTime();
    public abstract Thread getThread();
    public abstract void shutdown();
    
    public final void releaseRef(boolean unconfined) {
        // Unconfined references count in units of 2^32 and others in units of 1, so one of each
        // gives 4294967297; a release should pass the same flag used when acquiring.
        refCount -= unconfined ? 1L << 32 : 1L;
        if (refCount <= 0) {
            if (isShuttingDown)
                shutdown();
        }
    }
    
    public final void enqueueTask(DispatchedTaskBase task) {
        TaskQueue queue = this.queue;
        if (queue == null) {
            queue = new TaskQueue();
            this.queue = queue;
        }
        
        queue.addLast(task);
    }
    
    public final void acquireRef(boolean unconfined) {
        refCount += unconfined ? 1L << 32 : 1L;
        if (!unconfined)
            isShuttingDown = true;
    }
    
    public final boolean runNextTask() {
        // No queue yet, or an empty one, yields false without running anything.
        TaskQueue queue = this.queue;
        if (queue == null)
            return false;
        
        DispatchedTaskBase unconfined = (DispatchedTaskBase) (queue.isEmpty()
                ? null
                : queue.removeFirst());
        
        if (unconfined == null) {
            return false;
        }
        unconfined.run();
        return true;
    }
    
    public void scheduleDelayed(long now, DelayedTask task) {
        DefaultExecutor.instance.schedule(now, task);
    }
}
