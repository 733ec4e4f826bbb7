/*
 * Requires each sentinel subclass to report the name of its method.
 */
package unnamed;

/** A special value standing for a change rather than data (delete, server timestamp). */
public abstract class FieldValueSentinel {
    public abstract String methodName();
}
