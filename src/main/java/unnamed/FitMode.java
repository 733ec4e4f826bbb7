/*
 * Lists the single fit mode, FIT, for sizing content within its box.
 */
package unnamed;

/** How content fits its box. */
public enum FitMode {
    FIT
}
