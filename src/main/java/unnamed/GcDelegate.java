/*
 * Runs the collector's two SQL queries on the database. One checks whether any queued mutation row
 * still names a document's path. The other deletes that document's target-0 row from
 * target_documents. Keys are encoded with PathEncoder so they match the stored path column.
 */
package unnamed;

/**
 * The least-recently-used collector's access to the database: a document still named by a
 * queued mutation is pinned and stays.
 */
public final class GcDelegate {
    public final Object persistence;
    /**
     * Set from outside; the delegate only reports it.
     */
    public long currentSequenceNumber;

    public GcDelegate(SqlDatabase persistence) {
        this.persistence = persistence;
    }

    public boolean isPinned(DocumentKey key) {
        // LIMIT 1 stops at the first matching row, and try-with-resources closes the cursor on
        // every path.
        try (android.database.Cursor cursor = ((SqlDatabase) persistence).query("SELECT 1 FROM document_mutations WHERE path = ? LIMIT 1")
                .bind(PathEncoder.encode(key.path)).open()) {
            return cursor.moveToFirst();
        }
    }

    public void removeSentinel(DocumentKey key) {
        ((SqlDatabase) persistence).execute("DELETE FROM target_documents WHERE path = ? AND target_id = 0", PathEncoder.encode(key.path));
    }

    public long currentSequenceNumber() {
        return currentSequenceNumber;
    }
}
