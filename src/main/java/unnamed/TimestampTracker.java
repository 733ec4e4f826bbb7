/*
 * Keeps one mutable timestamp, Long.MIN_VALUE by default, and passes itself to every tracker it
 * creates.
 */
package unnamed;

public final class TimestampTracker {
    public long lastTimestamp;

    public TimestampTracker() {
        lastTimestamp = Long.MIN_VALUE;
    }

    public BufferTracker createTracker() {
        return new BufferTracker(this);
    }

    // leaves lastTimestamp at 0
    public TimestampTracker(int ignored) {}
}
