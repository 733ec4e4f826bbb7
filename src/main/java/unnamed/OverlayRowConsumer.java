/*
 * Handles one cursor row at a time for DocumentOverlayCache. It records the row's batch id,
 * collection path and document id, then passes the row to processOverlayRow. The one-element
 * arrays are shared with the code that built the consumer, so after the last row they hold where
 * reading stopped.
 */
package unnamed;

import android.database.Cursor;

import java.util.Map;

/** Reads overlay rows (mutation, batch id, collection path, document id), remembering the last row's position. */
public final class OverlayRowConsumer extends RowCallback {
    public final DocumentOverlayCache cache;
    public final int[] lastBatchId;
    public final String[] lastCollectionPath;
    public final String[] lastDocumentId;
    public final ResultCollector queue;
    public final Map overlays;

    public OverlayRowConsumer(DocumentOverlayCache cache, int[] lastBatchId, String[] lastCollectionPath, String[] lastDocumentId,
                              ResultCollector queue, Map overlays) {
        super(null, 0);
        this.cache = cache;
        this.lastBatchId = lastBatchId;
        this.lastCollectionPath = lastCollectionPath;
        this.lastDocumentId = lastDocumentId;
        this.queue = queue;
        this.overlays = overlays;
    }

    @Override
    public void accept(Cursor row) {
        lastBatchId[0] = row.getInt(1);
        lastCollectionPath[0] = row.getString(2);
        lastDocumentId[0] = row.getString(3);
        // The position is saved before processing, so it is already set even if processOverlayRow
        // throws.
        cache.processOverlayRow(queue, overlays, row);
    }
}
