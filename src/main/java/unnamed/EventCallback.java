/*
 * Declares one callback that receives an event identified by an int.
 */
package unnamed;

/** Told of an event by its number. */
public interface EventCallback {
    void onEvent(int event);
}
