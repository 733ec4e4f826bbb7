/*
 * Hands out memoized functions; debugText is only stored here.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Makes memoized functions; its name says what they store. */
public final class StorageManager {
    public final String debugText;

    public StorageManager(String debugText) {
        this.debugText = debugText;
    }

    public MemoizedFunction createMemoizedFunction(Function1 compute) {
        // Each call returns a new MemoizedFunction around compute, not a shared one.
        return new MemoizedFunction(compute);
    }
}
