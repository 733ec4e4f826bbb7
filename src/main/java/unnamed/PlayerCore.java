/*
 * Mutable holder that gives the player's component listener a shared reference to the event
 * collector; the field is null until something assigns it.
 */
package unnamed;

/** The player's state that its component listener reaches: the event collector. */
public class PlayerCore {
    public EventCollector collector;
}
