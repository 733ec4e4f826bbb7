/*
 * An immutable record of one target, which the target store reads from and writes to the database.
 */
package unnamed;

/** A target: the query it listens to, its id, the sequence number of its last listen, and why. */
public final class TargetData {
    public final Object target;
    public final int targetId;
    public final long sequenceNumber;
    public final ListenMode purpose;

    public TargetData(Object target, int targetId, long sequenceNumber, ListenMode purpose) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
    }

    /**
     * Short form used by decoding: no target object and the LISTEN purpose, since the stored blob
     * carries only the id and sequence number.
     */
    public TargetData(int targetId, long sequenceNumber) {
        this(null, targetId, sequenceNumber, ListenMode.LISTEN);
    }
}
