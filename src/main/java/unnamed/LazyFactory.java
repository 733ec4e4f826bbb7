/*
 * Each lazy call returns its own holder with its own done flag. A null result is cached too,
 * because the flag, not the value, records completion.
 */
package unnamed;

/** Lazy values: the producer runs once, on the first read, under a lock. */
public final class LazyFactory {
    public static LazyValue lazy(Producer producer) {
        return new LazyValue() {
            private boolean done;
            private Object value;

            @Override
            public synchronized Object getValue() {
                if (!done) {
                    // If the producer throws, done stays false, so the next read calls it again.
                    value = producer.invoke();
                    done = true;
                }
                return value;
            }

            @Override
            public synchronized boolean isInitialized() {
                return done;
            }
        };
    }
}
