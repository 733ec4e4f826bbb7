/*
 * kind is fixed at construction, while owner is a mutable, untyped reference set separately by the
 * code that uses each kind.
 */
package unnamed;

/** A merged class: kind picks its role (kind 11: the converter of a byte-array loader). */
public class Persistence {
    public final int kind;
    /** The screen a holder of this kind works for (DispatchingRunnable 0 finishes its activity). */
    public Object owner;

    public Persistence(int kind) {
        this.kind = kind;
    }
}
