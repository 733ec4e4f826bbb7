/*
 * Holds the suspended state of a collect on DataStoreState. invokeSuspend stores the resumed
 * value, sets the sign bit of suspendState, and calls sharedState.collect again with this
 * continuation, so the saved fields carry over between resumptions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectContinuation extends ContinuationImpl {
    public DataStoreState flow;

    public FlowCollector collector;

    public Job deferredResult;

    public int suspendState;

    public Object result;

    public Object pendingValue;

    public final DataStoreState sharedState;

    public StateHolder stateHolder;

    public FlowCollectContinuation(DataStoreState state, Continuation completion) {
        super(completion);
        sharedState = state;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        suspendState |= Integer.MIN_VALUE;
        sharedState.collect(null, this);
        // The caller is always told the coroutine is still suspended; progress arrives only
        // through the collect call above.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
