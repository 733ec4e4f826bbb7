/*
 * Three positions along the vertical axis, from top to bottom.
 */
package unnamed;

/** Vertical alignment. */
public enum AlignmentVertical {
    TOP, CENTER, BOTTOM
}
