package unnamed;

/** A local write's result: its batch id and the documents it changed. */
public final class WriteResult {
    public final int batchId;
    public final Object changes;

    public WriteResult(int batchId, Object changes) {
        this.batchId = batchId;
        this.changes = changes;
    }

    public static WriteResult of(int batchId, Object changes) {
        return new WriteResult(batchId, changes);
    }
}
