/*
 * Segments chain both ways. The constructor stores prev and, when prev is not null, points
 * prev.next at the new segment, replacing any next that prev already had. The cells array is sized
 * once, from segmentSize at the moment of creation.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A segment of a semaphore's waiting queue: segmentSize cells, linked to the segment before and
 * after it.
 */
public final class SemaphoreSegment {
    public final long id;
    public SemaphoreSegment prev;
    public SemaphoreSegment next;
    public int pointers;
    public final AtomicReferenceArray acquirers = new AtomicReferenceArray(SemaphoreFunctions.segmentSize);

    /** A new segment is linked after prev. */
    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
        if (prev != null) {
            prev.next = this;
        }
    }
}
