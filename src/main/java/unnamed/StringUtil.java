/*
 * Joins strings and picks list elements counted from the end.
 */
package unnamed;

import java.util.List;

/** String joining helpers. */
public final class StringUtil {
    /**
     * The prefix comes first although it is the second argument: concat(3, "v") gives "v3".
     */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String appendAll(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** The element at position fromEnd counted from the end of the list (1 is the last). */
    public static Object at(int fromEnd, List list) {
        // With five elements, fromEnd 1 reads index 4; 0, or a value above the size, throws
        // IndexOutOfBoundsException.
        return list.get(list.size() - fromEnd);
    }
}
