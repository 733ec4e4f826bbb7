/*
 * A Runnable base whose submission time and blocking flag are set at construction but stay public
 * and mutable.
 */
package unnamed;

/** A task for a coroutine scheduler: when it was submitted and whether it blocks its thread. */
public abstract class SchedulerTask implements Runnable {
    public long submissionTime;
    public boolean isBlocking;

    public SchedulerTask(long submissionTime, boolean isBlocking) {
        this.submissionTime = submissionTime;
        this.isBlocking = isBlocking;
    }
}
