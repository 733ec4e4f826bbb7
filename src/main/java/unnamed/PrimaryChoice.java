/*
 * Single-value enum; DEFAULT is the only constant declared.
 */
package unnamed;

/** An enum property whose values the code doesn't name; only its first value is used. */
public enum PrimaryChoice {
    DEFAULT
}
