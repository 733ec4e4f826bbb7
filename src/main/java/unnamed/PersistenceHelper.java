/*
 * Queues document_type updates as documents are read and applies them later in one pass. enqueue
 * records the kind, path and read time; backfill drains the queue and runs one UPDATE per row.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The remote document cache's helper: it holds the serializer, and it fills in the
 * document_type of rows that were stored without one once they have been read.
 */
public final class PersistenceHelper {
    public Object remoteSerializer;
    public final ArrayList<Object[]> pending = new ArrayList<>();

    public PersistenceHelper(DocumentSerializer remoteSerializer) {
        this.remoteSerializer = remoteSerializer;
    }

    public void enqueue(String path, int readTimeSeconds, int readTimeNanos, MutableDocument document) {
        synchronized (pending) {
            // The array's order matches the UPDATE's placeholders: document_type, path,
            // read_time_seconds, read_time_nanos.
            pending.add(new Object[]{DocumentKind.forDocument(document).value, path, readTimeSeconds, readTimeNanos});
        }
    }

    public void backfill(SqlDatabase database) {
        ArrayList<Object[]> rows;
        synchronized (pending) {
            // Copies and clears under the lock, then runs the SQL outside it, so enqueue is never
            // blocked by database work. Rows added meanwhile wait for the next backfill.
            rows = new ArrayList<>(pending);
            pending.clear();
        }
        for (Object[] row : rows) {
            database.execute("UPDATE remote_documents SET document_type = ? WHERE path = ? AND read_time_seconds = ? AND read_time_nanos = ?", row);
        }
    }
}
