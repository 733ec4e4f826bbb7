/*
 * Continuation state for the suspending BackgroundProcessor.process, holding the locals that are
 * saved across suspension points.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public BackgroundProcessor owner;
    public SharedFlowHolder context;
    public ByteWriteChannel job;
    public Long timestamp;
    public int index;
    public int count;
    public long startTime;
    public Object result;
    public final BackgroundProcessor owner2;

    public SuspendContinuation(BackgroundProcessor owner, ContinuationImpl completion) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label flags a resumption for process, which receives this continuation
        // back.
        this.label |= Integer.MIN_VALUE;
        return BackgroundProcessor.process(this.owner2, null, this);
    }
}
