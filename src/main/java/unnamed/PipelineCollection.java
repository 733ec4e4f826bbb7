/*
 * Filters only with the stages that are DocumentFilters and ignores the rest; an empty stage list
 * matches every document.
 */
package unnamed;

import java.util.List;

/** A pipeline of stages; a document is kept when every stage that filters keeps it. */
public final class PipelineCollection extends QueryPipeline {
    public final Object pipeline;

    public PipelineCollection(List<?> stages) {
        this.pipeline = stages;
    }

    @Override
    public boolean matches(MutableDocument document) {
        for (Object stage : (List<?>) pipeline) {
            // Stops at the first filtering stage that rejects, so later stages are not evaluated.
            if (stage instanceof DocumentFilter && !((DocumentFilter) stage).matches(document)) {
                return false;
            }
        }
        return true;
    }
}
