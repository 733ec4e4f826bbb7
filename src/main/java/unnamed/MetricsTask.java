/*
 * Holds a reported source and its descriptor as untyped final Objects that the constructor sets
 * once and nothing changes afterwards.
 */
package unnamed;

/** A metrics write: the source it reports and the key it goes under. */
public final class MetricsTask {
    public final Object source;
    public final Object descriptor;

    public MetricsTask(Object source, Object descriptor) {
        this.source = source;
        this.descriptor = descriptor;
    }
}
