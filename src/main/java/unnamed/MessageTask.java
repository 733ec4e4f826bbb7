/*
 * A Runnable that, when run, hands its number and message to state.onMessage on whichever thread
 * executes the task.
 */
package unnamed;

/** A queued stream message with its number. */
public final class MessageTask implements Runnable {
    public final ObserverState state;
    public final int number;
    public final Object message;
    public final int kind;

    public MessageTask(ObserverState state, int number, Object message, int kind) {
        this.state = state;
        this.number = number;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        state.onMessage(number, message);
    }
}
