/*
 * Handles one row at a time of a query over orphaned document paths, writing results into arrays
 * and a list the caller passes in and reads afterward.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;

/** For each orphaned path read: unless pinned, counts it, lists its key for removal and drops its sentinel. */
public final class DocumentRemover extends RowCallback {
    public final GcDelegate gc;
    /**
     * Single-element arrays act as counters shared with the caller: count[0] is the number
     * removed, lastPath[0] the last path read.
     */
    public final int[] count;
    public final ArrayList keys;
    public final ResourcePath[] lastPath;

    public DocumentRemover(GcDelegate gc, int[] count, ArrayList keys, ResourcePath[] lastPath) {
        super(null, 0);
        this.gc = gc;
        this.count = count;
        this.keys = keys;
        this.lastPath = lastPath;
    }

    @Override
    public void accept(Cursor row) {
        ResourcePath path = PathEncoder.decode(row.getString(0));
        // Building the key asserts that the decoded path has an even segment count.
        DocumentKey key = new DocumentKey(path);
        if (!gc.isPinned(key)) {
            count[0]++;
            keys.add(key);
            gc.removeSentinel(key);
        }
        // Set for pinned rows too, so the caller can page on after the last row read, not just the
        // last one removed.
        lastPath[0] = path;
    }
}
