/*
 * A one-constant enum whose only value is VISIBLE.
 */
package unnamed;

/** An element's visibility. */
public enum Visibility {
    VISIBLE
}
