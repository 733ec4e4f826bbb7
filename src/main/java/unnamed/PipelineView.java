/*
 * Begins as the shared empty key set; the field is mutable so the set can be replaced.
 */
package unnamed;

/** A query's view: the keys of the documents the backend has synced to it. */
public final class PipelineView {
    public Object syncedDocuments = DocumentKeySets.EMPTY;
}
