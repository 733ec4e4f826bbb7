/*
 * Keeps the suspended state of Processor.process between resumptions: label holds the resume point
 * and the fields hold values process saves.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ProcessingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SharedFlowHolder client;
    public ByteWriteChannel session;
    public long startMillis;
    public long endMillis;
    public Throwable failure;
    public StringBuilder buffer;

    public ProcessingContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells process it is being resumed with this continuation.
        this.label |= Integer.MIN_VALUE;
        return Processor.process(null,null, this);
    }
}
