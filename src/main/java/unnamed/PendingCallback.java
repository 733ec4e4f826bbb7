/*
 * Pairs an event target with a volatile cancelled flag, so a cancel made on one thread is seen by
 * the thread delivering events.
 */
package unnamed;

/** A listener's events go to its target until it is cancelled (muted). */
public final class PendingCallback {
    public final EventTarget target;
    public volatile boolean cancelled;

    public PendingCallback(EventTarget target) {
        this.target = target;
    }
}
