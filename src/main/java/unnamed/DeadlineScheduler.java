/*
 * Holds state only, in public fields that callers set and read directly. runTimeNanos starts at 0
 * and pendingFuture starts null.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

/** Runs a task once its deadline has passed, checking on the scheduler and running on the executor. */
public final class DeadlineScheduler {
    public Object scheduler;
    public Object executor;
    public Object task;
    public Object ticker;
    public long runTimeNanos;
    public boolean enabled;
    public ScheduledFuture<?> pendingFuture;
}
