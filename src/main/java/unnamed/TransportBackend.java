/*
 * Has one method, encode, which maps an event record to the record that gets stored.
 */
package unnamed;

/** A backend events are sent to: it adds what it needs to an event before the event is stored. */
public interface TransportBackend {
    EventRecord encode(EventRecord event);
}
