package unnamed;

import java.util.Iterator;

/** Sequence operations. */
public final class Sequences {
    /** The values of the sequence passed through the function, one by one as they are read. */
    public static ParsedItem map(Object sequence, FunctionRef function) {
        return () -> {
            Iterator<Object> source = ((ParsedItem) sequence).iterator();
            return new Iterator<Object>() {
                @Override
                public boolean hasNext() {
                    return source.hasNext();
                }

                @Override
                public Object next() {
                    return function.invoke(source.next());
                }
            };
        };
    }
}
