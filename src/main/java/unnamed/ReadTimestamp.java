/*
 * Immutable seconds-plus-nanos instant, ordered by seconds and then nanos, with equals and
 * hashCode agreeing with that order.
 */
package unnamed;

/** A point in time: seconds since the epoch and nanoseconds within the second. */
public final class ReadTimestamp implements Comparable<ReadTimestamp> {
    public final long seconds;
    public final int nanos;

    public ReadTimestamp(java.util.Date date) {
        // floorDiv and floorMod keep nanos non-negative before the epoch: -1500 ms gives seconds
        // -2 and nanos 500000000; precision stays at milliseconds.
        this(Math.floorDiv(date.getTime(), 1000L), (int) Math.floorMod(date.getTime(), 1000L) * 1_000_000);
    }

    public ReadTimestamp(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    @Override
    public int compareTo(ReadTimestamp other) {
        int c = Long.compare(seconds, other.seconds);
        return c != 0 ? c : Integer.compare(nanos, other.nanos);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ReadTimestamp && compareTo((ReadTimestamp) o) == 0;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that compareTo checks, so equal timestamps hash alike.
        return Long.hashCode(seconds) * 31 + nanos;
    }

    @Override
    public String toString() {
        return "Timestamp(seconds=" + seconds + ", nanos=" + nanos + ")";
    }
}
