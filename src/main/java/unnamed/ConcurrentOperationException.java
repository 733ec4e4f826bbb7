/*
 * Unchecked illegal-state exception with four constructors: a plain message, a "Concurrent
 * <taskName> attempts" message that wraps a cause, a String.format message, and a plain message
 * whose int argument is ignored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Illegal-state exception, also used to report concurrent attempts of a named task. */
public final class ConcurrentOperationException extends IllegalStateException {
    public ConcurrentOperationException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public ConcurrentOperationException(String taskName, Throwable throwable) {
        // For taskName "sync" the message reads "Concurrent sync attempts", and the given
        // throwable becomes the cause.
        super("Concurrent " + taskName + " attempts", throwable);
        Intrinsics.checkNotNullParameter(taskName, "taskName");
    }

    public ConcurrentOperationException(String format, Object... args) {
        super(String.format(format, args));
    }

    public ConcurrentOperationException(String message, int ignored) {
        super(message);
    }
}
