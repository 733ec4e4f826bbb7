/*
 * Adapts a collection query to the pipeline type by passing matches straight to it.
 */
package unnamed;

/** A pipeline made from a collection query. */
public final class PipelineSource extends QueryPipeline {
    public final CollectionQuery query;

    public PipelineSource(CollectionQuery query) {
        this.query = query;
    }

    @Override
    public boolean matches(MutableDocument document) {
        return query.matches(document);
    }
}
