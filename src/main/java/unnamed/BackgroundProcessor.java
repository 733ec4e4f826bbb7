package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A background processing step, a suspend function written out: SuspendContinuation is its frame.
 * Started (or resumed) it records when it ran and completes with Unit.
 */
public final class BackgroundProcessor {
    public static Object process(BackgroundProcessor owner, Object input, Continuation continuation) {
        SuspendContinuation frame = continuation instanceof SuspendContinuation
                && (((SuspendContinuation) continuation).label & Integer.MIN_VALUE) != 0
                ? (SuspendContinuation) continuation : null;
        if (frame != null) {
            frame.label -= Integer.MIN_VALUE;
            frame.startTime = System.currentTimeMillis();
        }
        return Unit.INSTANCE;
    }
}
