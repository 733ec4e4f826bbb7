package unnamed;

/** String joining helpers. */
public final class StringUtil2 {
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String appendAll(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
