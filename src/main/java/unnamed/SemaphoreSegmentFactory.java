/*
 * Kotlin function-reference object for createSegment. Invoking it with a numeric id and the
 * previous segment returns a new SemaphoreSegment built from them with 0 as the third argument.
 * FACTORY is a shared instance.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to createSegment(id, prev).
public final class SemaphoreSegmentFactory extends FunctionReferenceImpl implements Function2 {
    
    public static final SemaphoreSegmentFactory FACTORY = new SemaphoreSegmentFactory(2, SemaphoreFunctions.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object id, Object prev) {
        // The id arrives boxed and is unboxed from any Number.
        long longValue = ((Number) id).longValue();
        SemaphoreSegment segment = (SemaphoreSegment) prev;
        int segmentSize = SemaphoreFunctions.segmentSize;
        return new SemaphoreSegment(longValue, segment, 0);
    }

    public SemaphoreSegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
