/*
 * Writes a one-shot flow collect by hand in continuation-passing style: value is emitted to the
 * collector once. The frame records the collector and the value while that emission is suspended.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The current data of a store as a flow: collecting it emits the data to the collector once.
 * FlowCollectContinuation is the frame of a collection that the collector suspended.
 */
public final class DataStoreState {
    public Object value;

    public Object collect(FlowCollector collector, Continuation continuation) {
        FlowCollectContinuation frame;
        // A frame with the sign bit set is being resumed, and clearing the bit restores its state.
        // Any other continuation gets a fresh frame that wraps it.
        if (continuation instanceof FlowCollectContinuation
                && (((FlowCollectContinuation) continuation).suspendState & Integer.MIN_VALUE) != 0) {
            frame = (FlowCollectContinuation) continuation;
            frame.suspendState -= Integer.MIN_VALUE;
        } else {
            frame = new FlowCollectContinuation(this, continuation);
        }
        // State 0 is a first call. On a resume the state is 1, the emission is already done, and
        // collect just returns Unit.
        if (frame.suspendState == 0) {
            frame.collector = collector;
            frame.pendingValue = value;
            frame.suspendState = 1;
            Object emitted = collector.emit(value, frame);
            // When emit suspends, COROUTINE_SUSPENDED is passed up so the caller suspends too, and
            // the state stays 1 for the resume.
            if (emitted == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return emitted;
            }
        }
        return Unit.INSTANCE;
    }
}
