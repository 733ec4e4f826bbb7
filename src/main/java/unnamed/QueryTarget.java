package unnamed;

/** Where a read continues: after this read time, then after this key at the same time. */
public final class QueryTarget {
    public static final QueryTarget NONE = new QueryTarget(SnapshotVersion.NONE, new DocumentKey(ResourcePath.EMPTY));
    public final SnapshotVersion readVersion;
    public final DocumentKey documentKey;

    public QueryTarget(SnapshotVersion readVersion, DocumentKey documentKey) {
        this.readVersion = readVersion;
        this.documentKey = documentKey;
    }
}
