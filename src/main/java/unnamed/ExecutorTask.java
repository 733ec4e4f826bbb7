/*
 * Runs a task chosen by kind; every kind takes the same branch, which calls first as a Callable
 * and completes second, a ResultCompleter, with the outcome.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Runnables of the deferred-call executor, picked by kind. */
public final class ExecutorTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ExecutorTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                // kind 4: runs the call and hands its value, or what it threw, to the completer.
                ResultCompleter completer = (ResultCompleter) second;
                // Only Exception is caught, so an Error thrown by the call escapes run and the
                // completer gets neither a value nor an exception.
                try {
                    completer.set(((Callable) first).call());
                } catch (Exception e) {
                    completer.setException(e);
                }
        }
    }
}
