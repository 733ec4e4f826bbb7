/*
 * Keeps the thrown cause both as the exception's cause and in the reason field.
 */
package unnamed;

/** A dispatcher failed to dispatch a task; reason is what it threw. */
public final class DispatchFailure extends Exception {
    public final Throwable reason;

    public DispatchFailure(Throwable reason) {
        super(reason);
        this.reason = reason;
    }
}
