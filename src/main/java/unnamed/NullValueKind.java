/*
 * Single-constant enum; NULL_VALUE is its only value.
 */
package unnamed;

public enum NullValueKind {
    NULL_VALUE
}
