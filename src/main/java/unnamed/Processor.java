/*
 * Static step written in suspend-function form that never suspends: process always returns Unit at
 * once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A processing step, a suspend function written out: ProcessingContinuation is its frame. Started
 * (or resumed) it records its start and end and completes with Unit.
 */
public final class Processor {
    public static Object process(Object owner, Object input, Continuation continuation) {
        if (continuation instanceof ProcessingContinuation
                && (((ProcessingContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            ProcessingContinuation frame = (ProcessingContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
            frame.startMillis = frame.endMillis = System.currentTimeMillis();
        }
        return Unit.INSTANCE;
    }
}
