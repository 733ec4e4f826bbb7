/*
 * The queue is ordered in reverse, so its head is the largest number kept, and a full buffer gives
 * up that number only for a smaller one.
 */
package unnamed;

import java.util.Collections;
import java.util.PriorityQueue;

/** Keeps the lowest sequence numbers seen, at most maxElements; the head is the highest kept. */
public final class SequenceBuffer {
    public final int maxElements;
    public final Object queue;

    public SequenceBuffer(int maxElements) {
        this.maxElements = maxElements;
        this.queue = new PriorityQueue<Long>(maxElements, Collections.reverseOrder());
    }

    public void add(long sequenceNumber) {
        PriorityQueue<Long> q = (PriorityQueue<Long>) queue;
        if (q.size() < maxElements) {
            q.add(sequenceNumber);
        } else if (sequenceNumber < q.peek()) {
            q.poll();
            q.add(sequenceNumber);
        }
    }
}
