/*
 * One mapping from a time in microseconds to a long sample index.
 */
package unnamed;

/** Turns a stream position in microseconds into the number of the sample played there. */
public interface SampleIndexer {
    long toSampleIndex(long timeUs);
}
