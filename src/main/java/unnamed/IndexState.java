/*
 * An immutable pair. IndexManager's queue sorts entries on sequenceNumber, and minOffset compares
 * the offsets of the entries it is given.
 */
package unnamed;

/** How far an index has been filled: the backfill run that last touched it and the offset reached. */
public final class IndexState {
    public final long sequenceNumber;
    public final IndexOffset offset;

    public IndexState(long sequenceNumber, IndexOffset offset) {
        this.sequenceNumber = sequenceNumber;
        this.offset = offset;
    }
}
