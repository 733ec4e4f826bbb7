package unnamed;

/** Lazy values: the producer runs once, on the first read, under a lock. */
public final class LazyFactory {
    public static ParserHolder2 lazy(Producer producer) {
        return new ParserHolder2() {
            private boolean done;
            private Object value;

            @Override
            public synchronized Object getValue() {
                if (!done) {
                    value = producer.invoke();
                    done = true;
                }
                return value;
            }
        };
    }
}
