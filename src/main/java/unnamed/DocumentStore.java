package unnamed;

import android.util.SparseArray;

/** The local store: the mutation queue, the document cache, overlays, documents view and active targets. */
public final class DocumentStore {
    public final MutationQueue mutationQueue;
    public final SqliteCacheStore documentCache;
    public final DocumentOverlayCache batchTracker;
    public final Registry registry;
    public final SparseArray targetsById = new SparseArray();

    public DocumentStore(MutationQueue mutationQueue, SqliteCacheStore documentCache, DocumentOverlayCache batchTracker, Registry registry) {
        this.mutationQueue = mutationQueue;
        this.documentCache = documentCache;
        this.batchTracker = batchTracker;
        this.registry = registry;
    }
}
