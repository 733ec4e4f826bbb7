/*
 * Two constants in order, so ASCENDING has ordinal 0 and DESCENDING ordinal 1.
 */
package unnamed;

/** Sort direction. */
public enum Direction {
    ASCENDING,
    DESCENDING
}
