/*
 * Exercises the pieces of least-recently-used collection in the local store. A bounded buffer
 * keeps the lowest sequence numbers to find a cutoff. Targets last heard at or below that cutoff
 * are removed unless active. Documents held only by the sentinel target are removed unless a
 * pending mutation still refers to them. Robolectric supplies an in-memory SQLite database, so the
 * SQL in these steps runs against real tables.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The steps the local store's least-recently-used collection runs (DispatchTask's default get). */
@RunWith(RobolectricTestRunner.class)
public class LruCollectorPiecesTest {
    @Test
    public void cutoffIsTheHighestOfTheLowestSequenceNumbers() {
        // With a capacity of 3, the buffer keeps the three lowest numbers seen, and its queue head
        // is the highest of those three.
        SequenceBuffer buffer = new SequenceBuffer(3);
        SequenceCollector numbers = new SequenceCollector(1, buffer);
        // Feeding 9, 4, 7, 1, 8, 2 leaves 1, 2 and 4 kept, with 4 at the head.
        for (long n : new long[]{9, 4, 7, 1, 8, 2}) {
            numbers.accept(n);
        }
        // The second collector takes a TargetData instead of a bare number. The 3 it contributes
        // displaces 4, leaving 1, 2 and 3 with 3 at the head.
        new SequenceCollector(0, buffer).accept(new TargetData(4, 3));
        assertEquals(Long.valueOf(3), ((PriorityQueue) buffer.queue).peek());
    }

    @Test
    public void oldTargetsAndUnpinnedOrphansAreRemoved() {
        SqlDatabase db = new SqlDatabase(SQLiteDatabase.create(null));
        TargetStore targets = db.targetStore;
        for (int id : new int[]{2, 4, 6}) {
            // Target id n gets sequence number 10n, so the targets hold 20, 40 and 60. The count
            // is raised here beside each track call.
            targets.track(new TargetData(null, id, id * 10L, ListenMode.LISTEN));
            targets.targetCount++;
        }
        // Decoding target 4's stored proto gives back the sequence number 40 it was tracked with.
        assertEquals(40, targets.decodeTarget(blob(db, 4)).sequenceNumber);
        SparseArray active = new SparseArray();
        active.put(2, "listening");
        int[] removed = new int[1];
        // A cutoff of 40 matches targets 2 and 4. Target 2 is in the active map, so only target 4
        // is removed, and the count drops from 3 to 2.
        SqlStatement old = targets.db.query("SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?");
        old.bind(40);
        old.forEach(new TargetRemover(targets, active, removed, 1));
        assertEquals(1, removed[0]);
        assertEquals(2, targets.targetCount);

        // Three documents are referenced only by target 0, all at sequence 5.
        for (String path : new String[]{"c/a", "c/b", "c/pinned"}) {
            db.execute("INSERT INTO target_documents (target_id, path, sequence_number) VALUES (0, ?, 5)", PathEncoder.encode(ResourcePath.fromString(path)));
        }
        // A pending mutation row on c/pinned keeps that document from being removed.
        db.execute("INSERT INTO document_mutations (uid, path, batch_id) VALUES ('u', ?, 1)", PathEncoder.encode(ResourcePath.fromString("c/pinned")));
        GcDelegate gc = db.referenceDelegate();
        int[] count = new int[1];
        ArrayList keys = new ArrayList();
        ResourcePath[] next = {ResourcePath.EMPTY};
        // Selects paths whose single row is target 0, at or below the bound, and after the resume
        // path, one page at a time.
        SqlStatement orphans = db.query("select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? AND path > ? LIMIT ?");
        orphans.bind(5L, PathEncoder.encode(next[0]), 100);
        // All three rows are visited, but only the two without a mutation are removed. The next
        // array ends on the last path seen, so a further page would start after c/pinned.
        assertEquals(3, orphans.forEach(new DocumentRemover(gc, count, keys, next)));
        assertEquals(List.of(DocumentKey.fromPathString("c/a"), DocumentKey.fromPathString("c/b")), keys);
        assertEquals(ResourcePath.fromString("c/pinned"), next[0]);
        // After removal, no row for c/a is left.
        assertEquals(0, db.query("SELECT path FROM target_documents WHERE path = ?").bind(PathEncoder.encode(ResourcePath.fromString("c/a"))).forEach(new RowCallback(null, 0)));
    }

    /**
     * Reads a target's raw target_proto blob. The try-with-resources block closes the cursor.
     */
    static byte[] blob(SqlDatabase db, int id) {
        try (android.database.Cursor c = db.query("SELECT target_proto FROM targets WHERE target_id = ?").bind(id).open()) {
            c.moveToFirst();
            return c.getBlob(0);
        }
    }
}
