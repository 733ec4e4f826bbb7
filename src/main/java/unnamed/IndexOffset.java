/*
 * A resume point, compared field by field: read time first, document key second, largest batch id
 * last. NONE is the starting value: the NONE snapshot version, a key on the empty path and batch
 * id -1. fromDocument also uses -1, so an offset built from a document names no batch.
 */
package unnamed;

/** Where a read continues: after this read time, then after this key, then after this batch. */
public final class IndexOffset {
    public static final IndexOffset NONE = new IndexOffset(SnapshotVersion.NONE, new DocumentKey(ResourcePath.EMPTY), -1);
    public static final OffsetComparator DOCUMENT_COMPARATOR = new OffsetComparator();
    public final SnapshotVersion readTime;
    public final DocumentKey documentKey;
    public final int largestBatchId;

    public IndexOffset(SnapshotVersion readTime, DocumentKey documentKey, int largestBatchId) {
        this.readTime = readTime;
        this.documentKey = documentKey;
        this.largestBatchId = largestBatchId;
    }

    public static IndexOffset fromDocument(MutableDocument document) {
        return new IndexOffset(document.readTime, document.key, -1);
    }

    /**
     * Returns a negative, zero or positive value like compareTo. For example, equal read times and
     * keys with batch ids -1 and 4 compare below zero.
     */
    public int compare(IndexOffset other) {
        int c = readTime.compareTo(other.readTime);
        if (c != 0) {
            return c;
        }
        c = documentKey.compareTo(other.documentKey);
        return c != 0 ? c : Integer.compare(largestBatchId, other.largestBatchId);
    }

    @Override
    public String toString() {
        return "IndexOffset{readTime=" + readTime + ", documentKey=" + documentKey + ", largestBatchId=" + largestBatchId + "}";
    }
}
