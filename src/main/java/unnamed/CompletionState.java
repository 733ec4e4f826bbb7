/*
 * Turns a final coroutine state into a continuation result. A CompletedExceptionally becomes a
 * failure wrapping its cause; any other object, null included, passes through unchanged.
 */
package unnamed;

/** Turns a coroutine's final state back into a continuation result. */
public final class CompletionState {
    private CompletionState() {
    }

    /** A CompletedExceptionally becomes a failed result; any other state is the value. */
    public static Object toResult(Object state) {
        if (state instanceof CompletedExceptionally) {
            return ResultKt.createFailure(((CompletedExceptionally) state).cause);
        }
        return state;
    }
}
