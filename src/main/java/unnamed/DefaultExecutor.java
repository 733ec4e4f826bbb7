/*
 * A process-wide singleton backed by a single scheduling thread. Because that thread is a daemon,
 * pending tasks never keep the JVM alive, and tasks run one after another in time order.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** The default executor: one daemon thread that runs delayed tasks when their time comes. */
public final class DefaultExecutor {
    public static final DefaultExecutor instance = new DefaultExecutor();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "kotlinx.coroutines.DefaultExecutor");
        thread.setDaemon(true);
        return thread;
    });

    private DefaultExecutor() {
    }

    /** now is the current time on the task's clock; the task runs nanoTime - now later. */
    public void schedule(long now, DelayedTask task) {
        // The delay is clamped at zero, so a task whose time has already passed runs at once. For
        // example, now 100 and nanoTime 40 give a delay of 0 rather than -60.
        executor.schedule(task, Math.max(0L, task.nanoTime - now), TimeUnit.NANOSECONDS);
    }
}
