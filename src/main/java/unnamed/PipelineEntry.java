/*
 * Pairs a query pipeline with the view that tracks its synced documents; both are fixed once
 * built.
 */
package unnamed;

/** A listened query with its view. */
public final class PipelineEntry {
    public final QueryPipeline query;
    public final PipelineView value;

    public PipelineEntry(QueryPipeline query, PipelineView value) {
        this.query = query;
        this.value = value;
    }
}
