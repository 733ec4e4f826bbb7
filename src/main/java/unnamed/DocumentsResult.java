/*
 * Pairs a batch id with documents sorted by key; of builds one from a map whose values are
 * OverlayedDoc wrappers, keeping each wrapper's document.
 */
package unnamed;

import java.util.Map;
import java.util.TreeMap;

/** A local write's or backfill's result: the batch id and the documents in their local view. */
public final class DocumentsResult {
    public final int batchId;
    public final ImmutableSortedMap documents;

    public DocumentsResult(int batchId, ImmutableSortedMap documents) {
        this.batchId = batchId;
        this.documents = documents;
    }

    /** From the overlaid documents by key. */
    public static DocumentsResult of(int batchId, Object overlayedDocuments) {
        // TreeMap sorts by the keys' natural order, so they must be Comparable, as DocumentKey is;
        // a value that isn't an OverlayedDoc throws ClassCastException.
        TreeMap<Object, Object> documents = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) overlayedDocuments).entrySet()) {
            documents.put(entry.getKey(), ((OverlayedDoc) entry.getValue()).document);
        }
        return new DocumentsResult(batchId, new ImmutableSortedMap(documents));
    }
}
