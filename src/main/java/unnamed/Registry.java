/*
 * Has two roles. It maps DataLoaders by model and data class, and it builds a local document view
 * from remote documents, a mutation queue, an overlay cache and an index manager. collectChanges
 * reads documents and their overlays, and computeViews then applies each overlay in place;
 * applyDocuments works overlays out again from queued batches and saves them. The collaborators
 * are held as Object and cast when used, so the four-argument constructor must be used before the
 * document methods run.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The loaders known to the image loader, by model type and data type. Made with a document
 * cache: the local documents view, cached documents with the overlays of pending local writes
 * laid over them.
 */
public class Registry {
    /**
     * Keys are List.of(model, data), which compare element by element, so a fresh pair finds an
     * earlier entry; List.of rejects null classes.
     */
    private final Map<List<Class>, DataLoader> loaders = new HashMap<>();
    public Object remoteDocuments;
    public Object mutationQueue;
    public Object overlayCache;
    public Object indexManager;

    public Registry() {
    }

    public Registry(Object store, Object mutationQueue, Object overlayCache, Object indexManager) {
        this.remoteDocuments = store;
        this.mutationQueue = mutationQueue;
        this.overlayCache = overlayCache;
        this.indexManager = indexManager;
    }

    public void register(Class modelClass, Class dataClass, DataLoader loader) {
        // A second register for the same pair replaces the first loader.
        loaders.put(List.of(modelClass, dataClass), loader);
    }

    /** The loader that turns modelClass into dataClass, or null when none is registered. */
    public DataLoader getLoader(Class modelClass, Class dataClass) {
        return loaders.get(List.of(modelClass, dataClass));
    }

    /** Puts the Overlay of each key that has one into the map. */
    public void populateOverlays(Map overlays, Set keys) {
        ((DocumentOverlayCache) overlayCache).getOverlays(overlays, keys);
    }

    /** Lays each overlay over its document; keys without an overlay keep their document, no fields changed. */
    public HashMap<DocumentKey, OverlayedDoc> computeViews(Map documents, Map overlays, Set existenceStateChanged) {
        HashMap<DocumentKey, OverlayedDoc> views = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) documents).entrySet()) {
            MutableDocument document = (MutableDocument) entry.getValue();
            Overlay stored = (Overlay) overlays.get(entry.getKey());
            Mutation overlay = stored == null ? null : stored.mutation;
            // Without an overlay the mask stays empty; with a PatchWrite it becomes the patch's
            // mask, and with any other mutation it becomes null.
            FieldMaskSet mutatedFields = new FieldMaskSet(new HashSet<>());
            if (overlay != null) {
                mutatedFields = overlay instanceof PatchWrite ? ((PatchWrite) overlay).mask : null;
                // The document in the caller's map is changed in place, so the caller sees the
                // overlay applied through its own map.
                overlay.applyToLocalView(document, mutatedFields, null);
            }
            views.put((DocumentKey) entry.getKey(), new OverlayedDoc(document, mutatedFields));
        }
        return views;
    }

    /** The local view of the given documents. */
    public HashMap<DocumentKey, MutableDocument> collectChanges(Set keys) {
        HashMap<DocumentKey, MutableDocument> documents = ((DocumentReader) remoteDocuments).getDocuments(keys);
        HashMap overlays = new HashMap();
        populateOverlays(overlays, keys);
        HashMap<DocumentKey, MutableDocument> result = new HashMap<>();
        // Only the documents are kept; the masks from computeViews are dropped.
        for (Map.Entry<DocumentKey, OverlayedDoc> view : computeViews(documents, overlays, new HashSet()).entrySet()) {
            result.put(view.getKey(), view.getValue().document);
        }
        return result;
    }

    /**
     * Works out again the overlay of each document from the queued batches that still write it,
     * and saves it under the newest such batch.
     */
    public void applyDocuments(Map documents) {
        // The batches for all keys are fetched once and then filtered per document.
        ArrayList<MutationBatch> batches = ((MutationQueue) mutationQueue).getBatchesAffecting(documents.keySet());
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) documents).entrySet()) {
            MutableDocument document = (MutableDocument) entry.getValue();
            FieldMaskSet mask = new FieldMaskSet(new HashSet<>());
            int newest = -1;
            for (MutationBatch batch : batches) {
                if (batch.getKeys().contains(entry.getKey())) {
                    // Batches apply in list order, each adding its changes to the mask; newest
                    // ends as the id of the last matching batch, or -1 if none matched.
                    mask = batch.applyToLocalView(document, mask);
                    newest = batch.batchId;
                }
            }
            // The overlay is saved only when calculateOverlay returns one, keyed alone in a
            // one-entry map.
            Mutation overlay = Mutation.calculateOverlay(document, mask);
            if (overlay != null) {
                HashMap one = new HashMap();
                one.put(entry.getKey(), overlay);
                ((DocumentOverlayCache) overlayCache).saveOverlays(newest, one);
            }
        }
    }
}
