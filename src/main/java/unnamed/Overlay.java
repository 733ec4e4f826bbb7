/*
 * Immutable pair of a batch id and the Mutation holding a document's local view.
 */
package unnamed;

/** The write that gives a document its local view, with the newest batch that made it. */
public final class Overlay {
    public final int largestBatchId;
    public final Mutation mutation;

    public Overlay(int largestBatchId, Mutation mutation) {
        this.largestBatchId = largestBatchId;
        this.mutation = mutation;
    }
}
