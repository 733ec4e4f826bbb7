/*
 * Both fields are public and mutable, starting at 0 and null until assigned.
 */
package unnamed;

/** The target allocated for a listen: its id and data. */
public final class ListenRef {
    public int targetId;
    public TargetData target;
}
