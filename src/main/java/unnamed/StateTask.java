/*
 * Carries one observer callback and its argument, to be run later as a Runnable.
 */
package unnamed;

/** A queued stream event: kind 1 delivers headers, kind 2 the close status. */
public final class StateTask implements Runnable {
    public final int kind;
    public final ObserverState state;
    public final Object value;

    public StateTask(int kind, ObserverState state, Object value) {
        this.kind = kind;
        this.state = state;
        this.value = value;
    }

    @Override
    public void run() {
        // Any kind other than 1 runs onClose, not only 2.
        if (kind == 1) {
            state.onHeaders(value);
        } else {
            state.onClose(value);
        }
    }
}
