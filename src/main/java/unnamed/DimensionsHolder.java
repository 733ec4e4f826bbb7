/*
 * Keeps one DimensionsSpec reference, set once at construction.
 */
package unnamed;

/** A default size holding its spec. */
public final class DimensionsHolder {
    public final DimensionsSpec spec;

    public DimensionsHolder(DimensionsSpec spec) {
        this.spec = spec;
    }
}
