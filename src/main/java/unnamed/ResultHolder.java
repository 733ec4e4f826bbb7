package unnamed;

/** The state of a coroutine or task that completed with an exception. */
public class ResultHolder {
    public final Throwable cause;

    public ResultHolder(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "CompletedExceptionally[" + cause + "]";
    }
}
