/*
 * Groups two helpers: appending into a caller's builder, and locale-independent upper-casing.
 */
package unnamed;

import com.google.common.base.Ascii;

/** Small string helpers shared by several classes. */
public final class StringHelper {
    private StringHelper() {}

    /** Appends value and suffix to the builder and returns the whole text. */
    public static String build(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        // The builder keeps what was appended, and the result includes anything it held before.
        return builder.toString();
    }

    /** Upper-cases a country code the same way in every locale. */
    public static String normalizeCase(String text) {
        // Only a to z change, so the default locale can't alter the result the way
        // String.toUpperCase can under a Turkish locale.
        return Ascii.toUpperCase(text);
    }
}
