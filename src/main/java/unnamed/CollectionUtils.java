/*
 * A size hint: a list of 3 gives 3, while a bare Iterable gives defaultSize unchanged.
 */
package unnamed;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {}

    /** The size of a collection, or the default when the iterable has no known size. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
