/*
 * target is an untyped public field. Nothing in this class sets or reads it.
 */
package unnamed;

/** Forwards a media source's session events to the holder of the listener in target. */
public class SessionEventForwarder {
    public Object target;
}
