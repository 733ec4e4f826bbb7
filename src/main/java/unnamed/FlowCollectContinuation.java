package unnamed;

public final class FlowCollectContinuation extends BaseContinuation {
    public DataStoreState flow;

    public FlowCollectorHolder collector;

    public JobHandle deferredResult;

    public int suspendState;

    public Object result;

    public Object pendingValue;

    public final DataStoreState sharedState;

    public StateHolder stateHolder;

    public FlowCollectContinuation(DataStoreState state, Continuation2 completion) {
        super(completion);
        sharedState = state;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        suspendState |= Integer.MIN_VALUE;
        sharedState.collect(null, this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
