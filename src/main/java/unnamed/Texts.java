/*
 * Appends the number and then the suffix; "a", 5, "s" gives "a5s".
 */
package unnamed;

public final class Texts {
    public static String appendLong(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
