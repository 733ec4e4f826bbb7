/*
 * An enum apart from Visibility, also holding VISIBLE as its single constant.
 */
package unnamed;

/** An element's visibility. */
public enum VisibilityMode {
    VISIBLE
}
