/*
 * Wraps an initializer in a LazyValue whose getValue runs it at most once after it succeeds; both
 * methods synchronize on that LazyValue, so concurrent readers wait and then see one result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Makes lazy values, computed once on first read under a lock. */
public final class LazySupport {
    private LazySupport() {
    }

    public static LazyValue lazy(Function0 initializer) {
        return new LazyValue() {
            private boolean initialized;
            private Object value;

            @Override
            public synchronized Object getValue() {
                // The separate flag lets a null result count as computed; if invoke throws, the
                // flag stays false and the next read calls the initializer again.
                if (!initialized) {
                    value = initializer.invoke();
                    initialized = true;
                }
                return value;
            }

            @Override
            public synchronized boolean isInitialized() {
                return initialized;
            }
        };
    }
}
