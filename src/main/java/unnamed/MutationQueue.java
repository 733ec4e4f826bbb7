/*
 * Persists one user's pending write batches in SQL tables keyed by uid, so several users' queues
 * can share a database. Batches are stored as serialized blobs, and allBatches decodes them back
 * into MutationBatch objects, which getBatchesAffecting then filters by key. Removing a batch also
 * clears its per-document rows, and verify checks that no such row outlives the last batch.
 */
package unnamed;

import android.database.Cursor;

import com.google.protobuf.ByteString;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

/** One user's queue of local writes waiting for the backend, with the write stream's token. */
public final class MutationQueue {
    public final Object db;
    public final Object uid;
    public Object serializer;
    public Object indexManager;
    public ByteString streamToken = ByteString.EMPTY;
    public int nextBatchId = 1;

    public MutationQueue(SqlDatabase db, String uid) {
        this.db = db;
        this.uid = uid;
        // IF NOT EXISTS lets every construction run this safely, and uid as primary key allows one
        // token row per user.
        db.execute("CREATE TABLE IF NOT EXISTS mutation_queues (uid TEXT PRIMARY KEY, last_stream_token BLOB)");
        // The (uid, batch_id) key lets batch ids repeat across users but not within one user.
        db.execute("CREATE TABLE IF NOT EXISTS mutations (uid TEXT, batch_id INTEGER, mutations BLOB, PRIMARY KEY (uid, batch_id))");
    }

    /**
     * INSERT OR REPLACE overwrites the user's earlier row, so only the latest stream token is
     * kept.
     */
    public void persist() {
        ((SqlDatabase) db).execute("INSERT OR REPLACE INTO mutation_queues (uid, last_stream_token) VALUES (?, ?)", uid, streamToken.toByteArray());
    }

    public void remove(MutationBatch batch) {
        SqlDatabase database = (SqlDatabase) db;
        database.execute("DELETE FROM mutations WHERE uid = ? AND batch_id = ?", uid, batch.batchId);
        // Each user write's document loses its index row, found by encoded path and batch id; base
        // writes are not visited.
        for (Object mutation : batch.mutations) {
            database.execute("DELETE FROM document_mutations WHERE uid = ? AND path = ? AND batch_id = ?",
                    uid, PathEncoder.encode(((Mutation) mutation).key.path), batch.batchId);
        }
    }

    /** With no batch left in the queue, no document may still point at one. */
    public void verify() {
        SqlDatabase database = (SqlDatabase) db;
        // While any batch remains, document references are expected, so the check runs only on an
        // empty queue.
        try (Cursor batches = database.query("SELECT 1 FROM mutations WHERE uid = ? LIMIT 1").bind(uid).open()) {
            if (batches.moveToFirst()) {
                return;
            }
        }
        try (Cursor danglers = database.query("SELECT path FROM document_mutations WHERE uid = ?").bind(uid).open()) {
            AssertUtil.hardAssert(!danglers.moveToFirst(), "Document leak -- detected dangling mutation references when queue is empty.");
        }
    }

    /** The user's queued batches, oldest first. */
    public ArrayList<MutationBatch> allBatches() {
        ArrayList<MutationBatch> batches = new ArrayList<>();
        // serializer must already hold a PersistenceHelper, because its remote serializer decodes
        // every row.
        DocumentSerializer remote = (DocumentSerializer) ((PersistenceHelper) serializer).remoteSerializer;
        try (Cursor rows = ((SqlDatabase) db).query("SELECT batch_id, mutations FROM mutations WHERE uid = ? ORDER BY batch_id").bind(uid).open()) {
            while (rows.moveToNext()) {
                // Only column 1, the mutations blob, is read; batch_id serves the SQL ordering.
                batches.add(WriteBatchProto.parseFrom(rows.getBlob(1)).decode(remote));
            }
        } catch (IOException e) {
            // One unparsable blob aborts the whole read instead of skipping that batch.
            throw AssertUtil.fail("Failed to parse a stored batch: %s", e);
        }
        return batches;
    }

    /** The queued batches that write any of the keys, oldest first. */
    public ArrayList<MutationBatch> getBatchesAffecting(Set keys) {
        ArrayList<MutationBatch> batches = new ArrayList<>();
        // Every call reads and decodes all of the user's batches before filtering them.
        for (MutationBatch batch : allBatches()) {
            for (Object key : batch.getKeys()) {
                // The break stops at the first matching key, so each batch is added once and in
                // queue order.
                if (keys.contains(key)) {
                    batches.add(batch);
                    break;
                }
            }
        }
        return batches;
    }
}
