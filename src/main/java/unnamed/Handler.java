package unnamed;

/** The queue side of a call observer: failures of its callbacks go to the sink. */
public final class Handler {
    public final FailureSink sink;

    public Handler(FailureSink sink) {
        this.sink = sink;
    }
}
