/*
 * Appends two strings to the caller's builder and returns all of its text. Builder "a" with "b"
 * and "c" gives "abc".
 */
package unnamed;

/** Appends two parts to a builder and gives the whole text. */
public final class Concat {
    private Concat() {
    }

    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
