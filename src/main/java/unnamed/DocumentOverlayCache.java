package unnamed;

/** The overlays local writes lay over cached documents, by the batch that made them. */
public final class DocumentOverlayCache {
    public final SqlDatabase db;
    public final String uid;

    public DocumentOverlayCache(SqlDatabase db, String uid) {
        this.db = db;
        this.uid = uid;
        db.execute("CREATE TABLE IF NOT EXISTS document_overlays (uid TEXT, collection_path TEXT, document_id TEXT, largest_batch_id INTEGER, overlay_mutation BLOB, PRIMARY KEY (uid, collection_path, document_id))");
    }

    /** An acknowledged batch's overlays are no longer needed. */
    public void markAcknowledged(int batchId) {
        db.execute("DELETE FROM document_overlays WHERE uid = ? AND largest_batch_id = ?", uid, batchId);
    }
}
