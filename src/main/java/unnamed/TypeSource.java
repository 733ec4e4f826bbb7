/*
 * Has three public, untyped and mutable fields. Nothing here sets them, so all three start null.
 */
package unnamed;

/**
 * An in-app message impression request: the controller and the message. Also an audio renderer's
 * event dispatcher: the listener (owner) it tells of the renderer's events.
 */
public class TypeSource {
    public Object manager;
    public Object store;
    public Object owner;
}
