/*
 * Reports a failure to a response listener: run casts the task's secondary to ResponseListener and
 * calls onFailure with a null call and a new IOException every time.
 */
package unnamed;

import java.io.IOException;

/** Tells a request's listener (the task's second part) that the request failed. */
public final class FailureTask implements Runnable {
    public final DispatchTask task;
    public final int kind;

    public FailureTask(DispatchTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ResponseListener) task.secondary).onFailure(null, new IOException("request failed"));
    }
}
