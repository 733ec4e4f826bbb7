/*
 * Stores, for one user id, the mutation local writes lay over each document, in a SQLite table
 * keyed by user, collection path and document id. saveOverlays encodes mutations through the
 * serializer and overwrites each key's row, getOverlays reads them back one key at a time, and
 * processOverlayRow decodes rows of a query the caller runs, on a background queue.
 * markAcknowledged deletes by batch id. The table is created in the constructor, so it exists
 * before any other call.
 */
package unnamed;

import android.database.Cursor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** The overlays local writes lay over cached documents, stored per user with the batch that made each. */
public final class DocumentOverlayCache {
    public final SqlDatabase db;
    public final Object uid;
    public final DocumentSerializer serializer;

    public DocumentOverlayCache(SqlDatabase db, String uid, DocumentSerializer serializer) {
        this.db = db;
        this.uid = uid;
        this.serializer = serializer;
        // IF NOT EXISTS lets every instance run this against an existing database; the primary key
        // gives each user at most one overlay per document.
        db.execute("CREATE TABLE IF NOT EXISTS document_overlays (uid TEXT, collection_path TEXT, document_id TEXT, collection_group TEXT, largest_batch_id INTEGER, overlay_mutation BLOB, PRIMARY KEY (uid, collection_path, document_id))");
    }

    /** Each overlay replaces the key's earlier one. */
    public void saveOverlays(int batchId, HashMap overlaysByKey) {
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) overlaysByKey).entrySet()) {
            DocumentKey key = (DocumentKey) entry.getKey();
            // For key "rooms/a/messages/m1" the collection is "rooms/a/messages", stored encoded,
            // the group is "messages" and the document id "m1".
            ResourcePath collection = key.collectionPath();
            // INSERT OR REPLACE hits the primary key, so a second save for the same user and
            // document replaces the first, batch id included.
            db.execute("INSERT OR REPLACE INTO document_overlays (uid, collection_group, collection_path, document_id, largest_batch_id, overlay_mutation) VALUES (?, ?, ?, ?, ?, ?)",
                    uid, collection.getLastSegment(), PathEncoder.encode(collection), key.path.getLastSegment(), batchId,
                    serializer.encodeMutation((Mutation) entry.getValue()));
        }
    }

    /** Puts the overlay of each key that has one into the map. */
    public void getOverlays(Map into, Set keys) {
        for (Object k : keys) {
            DocumentKey key = (DocumentKey) k;
            // One query per key; a key with no row leaves the map as it was, so only keys with a
            // stored overlay appear in it.
            try (Cursor row = db.query("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_path = ? AND document_id = ?")
                    .bind(uid, PathEncoder.encode(key.collectionPath()), key.path.getLastSegment()).open()) {
                if (row.moveToFirst()) {
                    into.put(key, new Overlay(row.getInt(1), serializer.decodeMutation(row.getBlob(0))));
                }
            } catch (IOException e) {
                // A blob that fails to decode becomes a thrown failure rather than a skipped key.
                throw AssertUtil.fail("Overlay failed to parse: %s", e);
            }
        }
    }

    /** Decodes an overlay row (mutation, largest batch id) in the background into the map, by key. */
    public void processOverlayRow(ResultCollector queue, Map overlays, Cursor row) {
        // Both columns are read here on the caller's thread, before the cursor moves to another
        // row; the task only uses these copies.
        byte[] bytes = row.getBlob(0);
        int largestBatchId = row.getInt(1);
        queue.submit(() -> {
            try {
                Overlay overlay = new Overlay(largestBatchId, serializer.decodeMutation(bytes));
                // Tasks may run at the same time on the queue, so puts into the shared map lock on
                // the map; other code touching it during the queue's work needs the same lock.
                synchronized (overlays) {
                    // The key comes from the decoded mutation, not from the row.
                    overlays.put(overlay.mutation.key, overlay);
                }
            } catch (IOException e) {
                throw AssertUtil.fail("Overlay failed to parse: %s", e);
            }
        });
    }

    /** An acknowledged batch's overlays are no longer needed. */
    public void markAcknowledged(int batchId) {
        // Deletes only this user's rows whose largest batch id equals batchId exactly; overlays
        // saved under other batch ids stay.
        db.execute("DELETE FROM document_overlays WHERE uid = ? AND largest_batch_id = ?", uid, batchId);
    }
}
