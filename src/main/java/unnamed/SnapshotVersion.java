/*
 * Ordering, equality and hashing all go through the timestamp, so two versions are equal exactly
 * when their timestamps are. NONE is built on a timestamp of 0 seconds and 0 nanos, and it sorts
 * below every version whose timestamp is later than that. toString prints the timestamp's own text
 * inside "SnapshotVersion(...)".
 */
package unnamed;

/** The version of a document or snapshot: the time the backend gave it. NONE is no version. */
public final class SnapshotVersion implements Comparable<SnapshotVersion> {
    public static final SnapshotVersion NONE = new SnapshotVersion(new ReadTimestamp(0, 0));
    public final ReadTimestamp timestamp;

    public SnapshotVersion(ReadTimestamp timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int compareTo(SnapshotVersion other) {
        return timestamp.compareTo(other.timestamp);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SnapshotVersion && timestamp.equals(((SnapshotVersion) o).timestamp);
    }

    @Override
    public int hashCode() {
        return timestamp.hashCode();
    }

    @Override
    public String toString() {
        return "SnapshotVersion(" + timestamp + ")";
    }
}
