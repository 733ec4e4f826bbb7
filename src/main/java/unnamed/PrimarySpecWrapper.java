/*
 * Immutable holder of one PrimarySpec, fixed at construction.
 */
package unnamed;

/** A default size holding its spec. */
public final class PrimarySpecWrapper {
    public final PrimarySpec spec;

    public PrimarySpecWrapper(PrimarySpec spec) {
        this.spec = spec;
    }
}
