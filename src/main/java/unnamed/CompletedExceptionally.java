/*
 * The final state that records the throwable a coroutine or task failed with; toString shows that
 * cause in brackets.
 */
package unnamed;

/** The state of a coroutine or task that completed with an exception. */
public class CompletedExceptionally {
    public final Throwable cause;

    public CompletedExceptionally(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "CompletedExceptionally[" + cause + "]";
    }
}
