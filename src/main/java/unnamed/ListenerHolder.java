/*
 * One public mutable field, typed Object and null until something assigns it.
 */
package unnamed;

/** Holds the listener that media events are delivered to. */
public class ListenerHolder {
    public Object listener;
}
