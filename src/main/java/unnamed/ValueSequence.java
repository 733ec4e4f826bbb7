/*
 * A lazy Sequence: each iterator calls seedFunction on its first hasNext, and each next returns
 * the held value after computing its successor, so the values end at the first null.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** The values made by the seed function and then by the next function from each value, up to the first null. */
public final class ValueSequence implements Sequence<Object> {
    private final Function0 seedFunction;
    private final Function1 nextFunction;

    public ValueSequence(Function0 seedFunction, Function1 nextFunction) {
        this.seedFunction = seedFunction;
        this.nextFunction = nextFunction;
    }

    /**
     * Every call gives a new iterator, so iterating twice runs seedFunction twice.
     */
    @Override
    public Iterator<Object> iterator() {
        return new Iterator<Object>() {
            private Object next;
            private boolean started;

            @Override
            public boolean hasNext() {
                if (!started) {
                    started = true;
                    next = seedFunction.invoke();
                }
                return next != null;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                Object value = next;
                // The successor is computed eagerly, before the caller sees value. Example: seed 1
                // with next giving x + 1 while x < 3 and null after yields 1, 2, 3; a null seed
                // yields nothing.
                next = nextFunction.invoke(value);
                return value;
            }
        };
    }
}
