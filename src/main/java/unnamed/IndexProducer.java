/*
 * Implements a sequence builder's suspending body as a plain function. invoke hands the range's
 * iterator to yieldAll, which yields each int in order to whoever iterates the sequence.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;

/** The body of a sequence that yields every index of the range. */
public final class IndexProducer implements Function2<SequenceScope, Continuation, Object> {
    private final kotlin.ranges.IntRange range;

    public IndexProducer(kotlin.ranges.IntRange range, Continuation completion) {
        this.range = range;
    }

    @Override
    public Object invoke(SequenceScope scope, Continuation continuation) {
        // the one suspension is the last call, so its result is the body's result
        return scope.yieldAll(range.iterator(), continuation);
    }
}
