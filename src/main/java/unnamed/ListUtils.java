/*
 * Static helpers over raw Lists that return null or throw instead of indexing out of range.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** List helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    /** The first element, or null when the list is empty. */
    public static Object firstOrNull(List list) {
        // A null first element and an empty list both give null.
        return list.isEmpty() ? null : list.get(0);
    }

    /** A read-only list of the one element. */
    public static List listOf(Object element) {
        // Collections.singletonList is fixed-size: add, remove and set throw
        // UnsupportedOperationException.
        return Collections.singletonList(element);
    }

    /** The one element of the list; throws when it has none or more. */
    public static Object single(List list) {
        // Size 0 and sizes of 2 or more both throw IllegalArgumentException, with a message that
        // tells which.
        if (list.size() != 1) {
            throw new IllegalArgumentException(list.isEmpty() ? "List is empty." : "List has more than one element.");
        }
        return list.get(0);
    }

    /** The element at index, or null when the index is out of range. */
    public static Object getOrNull(int index, List list) {
        // Example: for a list of 3, indexes -1 and 3 give null and index 2 gives the last element.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /**
     * Joins the elements' strings with the separator. A null prefix or postfix is empty (the
     * mask tells which arguments were left to their defaults).
     */
    public static String joinToString(List list, String separator, Object prefix, Object postfix, Object truncated, int mask) {
        // Example: [1, 2] with separator ", ", prefix "[" and postfix "]" gives "[1, 2]"; each
        // element goes through StringBuilder.append, so a null element prints as null.
        StringBuilder builder = new StringBuilder(prefix == null ? "" : prefix.toString());
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(list.get(i));
        }
        return builder.append(postfix == null ? "" : postfix.toString()).toString();
    }
}
