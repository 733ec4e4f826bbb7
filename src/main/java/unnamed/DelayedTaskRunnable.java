/*
 * Drives a deadline check for a DeadlineScheduler in two steps. Kind 1 hops onto the owner's
 * serial executor by posting a kind 0 runnable. Kind 0 either reschedules itself for the remaining
 * delay or, once the deadline has passed, clears the owner's state and runs its task.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class DelayedTaskRunnable implements Runnable {
    public final int kind;
    public final DeadlineScheduler owner;

    public DelayedTaskRunnable(DeadlineScheduler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DeadlineScheduler owner = this.owner;
                // A disabled owner only drops its pending future, so a cancelled deadline never
                // runs the task.
                if (!owner.enabled) {
                    owner.pendingFuture = null;
                    return;
                }
                TimeUnit unit = TimeUnit.NANOSECONDS;
                long now = ((NanoClock) owner.ticker).nanoTime();
                long delay = owner.runTimeNanos - now;
                // Example: a deadline at 1000 ns with now at 400 ns schedules a kind 1 wake-up 600
                // ns later.
                if (delay > 0) {
                    owner.pendingFuture = ((ScheduledExecutorService) owner.scheduler).schedule(new DelayedTaskRunnable(owner, 1), delay, unit);
                    return;
                } else {
                    owner.enabled = false;
                    owner.pendingFuture = null;
                    ((PendingTask) owner.task).run();
                    return;
                }
            default:
                DeadlineScheduler owner2 = this.owner;
                ((SerialExecutor) owner2.executor).execute(new DelayedTaskRunnable(owner2, 0));
                return;
        }
    }
}
