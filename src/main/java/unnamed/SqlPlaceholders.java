/*
 * Builds repeated SQL fragments, such as placeholder lists, for callers to splice into a
 * statement.
 */
package unnamed;

/** Repeats a piece of SQL with a separator between the copies. */
public final class SqlPlaceholders {
    public static StringBuilder repeat(int count, String item, String separator) {
        StringBuilder builder = new StringBuilder();
        // The separator goes before every copy but the first, so repeat(3, "?", ",") gives
        // "?,?,?"; a count of zero or less gives an empty builder.
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(item);
        }
        return builder;
    }
}
