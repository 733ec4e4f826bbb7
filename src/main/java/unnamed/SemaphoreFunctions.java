/*
 * createSegment gives every new segment zero pointers, linked after prev. segmentSize is read when
 * a segment allocates its cells, so changing it affects only segments made afterwards.
 */
package unnamed;

/** Semaphore queue settings and the segment factory function. */
public final class SemaphoreFunctions {
    /** The number of cells in a semaphore queue segment. */
    public static int segmentSize = 16;

    private SemaphoreFunctions() {
    }

    public static SemaphoreSegment createSegment(long id, SemaphoreSegment prev) {
        return new SemaphoreSegment(id, prev, 0);
    }
}
