/*
 * Gives every user one shared KeyKind instance.
 */
package unnamed;

/** Holds the default key kind. */
public final class StringKeys {
    public static final KeyKind DEFAULT = new KeyKind();
}
