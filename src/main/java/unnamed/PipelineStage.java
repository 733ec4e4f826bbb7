/*
 * Subclasses implement filterDocuments over a list; matches and filter adapt it to DocumentFilter,
 * and each call creates a fresh EvaluationContext.
 */
package unnamed;

import kotlin.sequences.Sequence;

import java.util.List;

/**
 * One stage of a realtime pipeline: its name and options, its arguments as values, its
 * description, and the documents it keeps from its inputs.
 */
public abstract class PipelineStage implements DocumentFilter {
    public final String name;
    public final StageOptions options;

    public PipelineStage(String name, StageOptions options) {
        this.name = name;
        this.options = options;
    }

    public abstract Sequence toProto(ViewPagerTouchListener listener);

    public abstract String describe();

    public abstract List filterDocuments(EvaluationContext context, List inputs);

    @Override
    public boolean matches(MutableDocument document) {
        // Runs the stage on a one-item list and matches when anything survives; List.of throws on
        // a null document.
        return !filterDocuments(new EvaluationContext(), List.of(document)).isEmpty();
    }

    @Override
    public List filter(List documents) {
        // Shares no context between calls, so nothing kept in a context carries over to the next
        // call.
        return filterDocuments(new EvaluationContext(), documents);
    }
}
