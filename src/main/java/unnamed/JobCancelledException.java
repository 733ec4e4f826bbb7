/*
 * A CancellationException that also carries the job object.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/** The cancellation of a job, naming the job. */
public final class JobCancelledException extends CancellationException {
    public final Object job;

    public JobCancelledException(String message, Throwable cause, Object job) {
        super(message);
        this.job = job;
        // A null cause skips initCause, leaving the cause unset so it can still be set later.
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public String toString() {
        // Appends the job, so the text ends in "; job=" followed by the job's own toString.
        return super.toString() + "; job=" + job;
    }
}
