/*
 * A ThreadFactory whose threads are daemons named active-resources, and each lowers its own
 * priority before it runs its task.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/** Makes background-priority daemon threads. */
public final class WorkerThreadFactory implements ThreadFactory {
    public final int kind;

    public WorkerThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            // The priority is set inside the new thread because Process.setThreadPriority without
            // a tid changes the calling thread. Daemon status also lets the process exit while
            // these threads run.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "active-resources");
        thread.setDaemon(true);
        return thread;
    }
}
