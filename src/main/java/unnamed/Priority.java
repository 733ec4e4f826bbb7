/*
 * Declaration order gives ordinals 0 to 2, so DEFAULT ranks lowest and HIGHEST top.
 */
package unnamed;

/** An event's delivery priority, lowest first. */
public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
