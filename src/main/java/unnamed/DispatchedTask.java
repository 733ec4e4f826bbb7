package unnamed;

/** Turns a coroutine's final state back into a continuation result. */
public final class DispatchedTask {
    private DispatchedTask() {
    }

    /** A ResultHolder becomes a failed result; any other state is the value. */
    public static Object toResult(Object state) {
        if (state instanceof ResultHolder) {
            return ResultKt.createFailure(((ResultHolder) state).cause);
        }
        return state;
    }
}
