/*
 * Holds a separator and turns single parts into text.
 */
package unnamed;

import java.util.Objects;

/** Joins parts with a separator; each part is written as its text. */
public final class QueryEncoder {
    public final String separator;

    public QueryEncoder(String separator) {
        this.separator = separator;
    }

    /** The text of a part, which must not be null. */
    public static CharSequence encode(Object part) {
        Objects.requireNonNull(part);
        // A CharSequence comes back as the same object; anything else goes through toString, so 42
        // gives "42".
        return part instanceof CharSequence ? (CharSequence) part : part.toString();
    }
}
