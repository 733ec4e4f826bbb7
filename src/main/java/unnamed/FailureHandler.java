/*
 * Holds one sink, fixed at construction, that callback failures are reported to.
 */
package unnamed;

/** The queue side of a call observer: failures of its callbacks go to the sink. */
public final class FailureHandler {
    public final FailureSink sink;

    public FailureHandler(FailureSink sink) {
        this.sink = sink;
    }
}
