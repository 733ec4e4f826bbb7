/*
 * The first thread to enqueue becomes the drainer and runs queued tasks in order until the queue
 * is empty.
 */
package unnamed;

import java.util.ArrayDeque;

/** A queue of tasks. enqueue runs tasks one at a time in the order given, never nested. */
public class TaskQueue extends ArrayDeque<Object> {
    /**
     * This flag is true while a thread is draining. Meanwhile, other enqueue calls, whether from
     * other threads or from a running task, only add their task and return.
     */
    public boolean draining;

    public void enqueue(Runnable task) {
        synchronized (this) {
            addLast(task);
            if (draining) {
                return;
            }
            draining = true;
        }
        try {
            while (true) {
                Runnable next;
                synchronized (this) {
                    next = (Runnable) pollFirst();
                    if (next == null) {
                        draining = false;
                        return;
                    }
                }
                // The task runs outside the lock, so it may enqueue more work without blocking.
                next.run();
            }
        } catch (RuntimeException | Error e) {
            // When a task throws, the flag is cleared before rethrowing, so the next enqueue
            // drains again. Tasks still queued wait until that next call.
            synchronized (this) {
                draining = false;
            }
            throw e;
        }
    }
}
