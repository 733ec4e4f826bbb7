/*
 * Three positions along the horizontal axis, from left to right.
 */
package unnamed;

/** Horizontal alignment. */
public enum AlignmentHorizontal {
    LEFT, CENTER, RIGHT
}
