/*
 * Holds one iterator over the paths across calls, so each nextStatement takes up where the last
 * one stopped: 2,000 paths give statements of 900, 900 and 200 paths.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Reads the remote_documents rows of many paths, at most 900 paths per statement. */
public final class LongQuery {
    public final SqlDatabase database;
    public final Object remaining;

    public LongQuery(SqlDatabase database, List<String> paths) {
        this.database = database;
        this.remaining = paths.iterator();
    }

    public SqlStatement nextStatement() {
        Iterator<String> iterator = (Iterator<String>) remaining;
        ArrayList<Object> batch = new ArrayList<>();
        // The 900 cap bounds the parameters bound per statement; a batch is shorter only when the
        // paths run out.
        while (iterator.hasNext() && batch.size() < 900) {
            batch.add(iterator.next());
        }
        // The statement gets batch.size() placeholders, bound in batch order; rows come back
        // sorted by path, not in input order.
        String sql = "SELECT contents, read_time_seconds, read_time_nanos, document_type, path FROM remote_documents WHERE path IN ("
                + SqlPlaceholders.repeat(batch.size(), "?", ", ") + ") ORDER BY path";
        return database.query(sql).bind(batch.toArray());
    }
}
