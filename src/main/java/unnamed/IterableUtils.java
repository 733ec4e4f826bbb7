/*
 * Holds only static helpers; the private constructor stops instantiation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Collection helpers. */
public final class IterableUtils {
    private IterableUtils() {
    }

    /** A new list of the elements and then element. */
    public static List plusElement(Collection elements, Object element) {
        // A capacity of size plus one fits the result exactly, and the input is left untouched:
        // [a, b] plus c gives [a, b, c].
        ArrayList result = new ArrayList(elements.size() + 1);
        result.addAll(elements);
        result.add(element);
        return result;
    }
}
