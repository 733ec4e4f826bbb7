/*
 * Delegates run to a runnable that is set after construction; owner and id are filled in by
 * whatever queues the task.
 */
package unnamed;

/** A task waiting to run: running it runs the runnable it holds. */
public class PendingTask implements Runnable {
    public Runnable runnable;

    /** The controller that queued it, and its place in the queue. */
    public Object owner;

    public long id;

    @Override
    public void run() {
        runnable.run();
    }
}
