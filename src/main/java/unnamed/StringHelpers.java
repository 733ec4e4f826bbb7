/*
 * Two small helpers, one for building text and one for searching it.
 */
package unnamed;

/** String building helpers. */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** Appends value and then suffix, and returns the whole text. */
    public static String appendWithSuffix(StringBuilder builder, Object value, char suffix) {
        // append(Object) goes through String.valueOf, so a null value is written as "null".
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Whether the text holds the character. */
    public static boolean containsChar(String text, char c) {
        return text.indexOf(c) >= 0;
    }
}
