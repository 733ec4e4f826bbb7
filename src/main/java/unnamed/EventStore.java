/*
 * Declares storing an event together with the context it is bound for.
 */
package unnamed;

/** Keeps the events waiting to be sent. */
public interface EventStore {
    void persist(EventContext context, EventRecord event);
}
