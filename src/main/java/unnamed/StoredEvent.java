/*
 * Bundles one stored event row with its context.
 */
package unnamed;

/** An event kept in the store: its row id, where it goes, and the event. */
public final class StoredEvent {
    public final long id;
    public final EventContext context;
    public final EventRecord event;

    public StoredEvent(long id, EventContext context, Object event) {
        this.id = id;
        this.context = context;
        // The event is cast here, so anything that isn't an EventRecord fails at construction with
        // ClassCastException.
        this.event = (EventRecord) event;
    }
}
