/*
 * Each accepted value becomes one SequenceBuffer.add. Kind 0 casts the value to TargetData and
 * takes its sequenceNumber; every other kind unboxes it as a Long.
 */
package unnamed;

/** Feeds a SequenceBuffer: kind 0 takes targets' sequence numbers, kind 1 plain numbers. */
public final class SequenceCollector {
    public final int kind;
    public final SequenceBuffer buffer;

    public SequenceCollector(int kind, SequenceBuffer buffer) {
        this.kind = kind;
        this.buffer = buffer;
    }

    public void accept(Object value) {
        buffer.add(kind == 0 ? ((TargetData) value).sequenceNumber : (Long) value);
    }
}
