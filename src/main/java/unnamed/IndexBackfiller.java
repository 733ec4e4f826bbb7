/*
 * Holds the two collaborators a backfill pass works with, fixed at construction, and a document
 * cap that starts at 50 but stays a public, writable field.
 */
package unnamed;

/** Fills the field indexes from the cached documents, at most maxDocuments at a time. */
public final class IndexBackfiller {
    public final BackfillSource batchSource;
    public final StoreProvider storeProvider;
    public int maxDocuments = 50;

    public IndexBackfiller(BackfillSource batchSource, StoreProvider storeProvider) {
        this.batchSource = batchSource;
        this.storeProvider = storeProvider;
    }
}
