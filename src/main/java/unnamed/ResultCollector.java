/*
 * Runs submitted tasks on a shared two-thread pool. drain waits for them in submission order and
 * rethrows the first failure it meets.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Runs tasks in the background; drain waits until every submitted task has finished. */
public final class ResultCollector {
    /**
     * The threads are daemons shared by every collector, so idle pool threads don't keep the
     * process alive.
     */
    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "ResultCollector");
        thread.setDaemon(true);
        return thread;
    });
    public final ArrayList<Future<?>> tasks = new ArrayList<>();

    public void submit(Runnable task) {
        tasks.add(EXECUTOR.submit(task));
    }

    public void drain() {
        try {
            for (Future<?> task : tasks) {
                task.get();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // Unchecked causes are rethrown as they are; checked exceptions and errors are
            // wrapped.
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } finally {
            // The list is cleared even after a failure, so tasks not yet awaited are forgotten
            // while they keep running.
            tasks.clear();
        }
    }
}
