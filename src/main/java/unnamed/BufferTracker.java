package unnamed;

/** The clipping settings a TimestampTracker builds: the end position of the clip. */
public final class BufferTracker {
    /** Long.MIN_VALUE plays to the end of the source. */
    public final long endPositionUs;

    public BufferTracker(TimestampTracker tracker) {
        this.endPositionUs = tracker.lastTimestamp;
    }
}
