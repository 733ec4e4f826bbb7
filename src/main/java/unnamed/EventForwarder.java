/*
 * Keeps a single public, mutable reference to the listener holder it serves.
 */
package unnamed;

/** Forwards a media source's load events to the listener its owner holds. */
public class EventForwarder {
    public ListenerHolder owner;
}
