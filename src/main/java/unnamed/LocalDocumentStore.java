/*
 * Every field is final and set once. The target cache is not a constructor argument, and
 * targetsById starts as an empty map from int target ids.
 */
package unnamed;

import android.util.SparseArray;

/**
 * The local store: its database, the mutation queue, the remote document cache, the overlays of
 * local writes, the documents view, and the targets with their id counter.
 */
public final class LocalDocumentStore {
    public final SqlDatabase persistence;
    public final MutationQueue mutationQueue;
    public final SqliteCacheStore remoteDocuments;
    public final DocumentOverlayCache overlayCache;
    public final Registry documentsView;
    public final TargetStore targetCache;
    public final IdCounter targetIds = new IdCounter(2);
    /**
     * SparseArray maps int keys to objects without boxing the keys.
     */
    public final SparseArray targetsById = new SparseArray();

    public LocalDocumentStore(SqlDatabase persistence, MutationQueue mutationQueue, SqliteCacheStore remoteDocuments,
                              DocumentOverlayCache overlayCache, Registry documentsView) {
        this.persistence = persistence;
        this.mutationQueue = mutationQueue;
        this.remoteDocuments = remoteDocuments;
        this.overlayCache = overlayCache;
        this.documentsView = documentsView;
        // Taken from the database itself, so the targets share one persistence with the stores
        // passed in.
        this.targetCache = persistence.targetStore;
    }
}
