/*
 * Carries only the collector object that a run is asked of.
 */
package unnamed;

/** A garbage collection run asked of a collector. */
public final class GcRequest {
    public final Object collector;

    public GcRequest(Object collector) {
        this.collector = collector;
    }
}
