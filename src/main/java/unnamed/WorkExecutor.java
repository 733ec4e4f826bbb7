/*
 * Holds a mutable ExecutorService reference that is null until a caller assigns it.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

/** An executor that runs deferred calls on a delegate executor service. */
public class WorkExecutor {
    public ExecutorService executor;
}
