/*
 * Holds one SecondarySpec, fixed at construction.
 */
package unnamed;

/** A default size holding its spec. */
public final class SecondarySpecWrapper {
    public final SecondarySpec spec;

    public SecondarySpecWrapper(SecondarySpec spec) {
        this.spec = spec;
    }
}
