/*
 * Abstract base for stream observers. Each starts with its own TaskQueue and a zero count, and
 * subclasses supply the header, message and close handlers.
 */
package unnamed;

/**
 * A stream observer's state: the queue its events run on, the number of messages received, and
 * the handlers the queued events call.
 */
public abstract class ObserverState {
    public Object queue = new TaskQueue();
    public int count;

    public abstract void onHeaders(Object metadata);

    public abstract void onMessage(int number, Object message);

    public abstract void onClose(Object status);
}
