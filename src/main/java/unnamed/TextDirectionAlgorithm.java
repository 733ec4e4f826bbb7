/*
 * Has no state; FIRST_STRONG is the one shared instance passed to the heuristics.
 */
package unnamed;

/** A text direction algorithm: FIRST_STRONG is the first-strong one. */
public class TextDirectionAlgorithm {
    public static final TextDirectionAlgorithm FIRST_STRONG = new TextDirectionAlgorithm();
}
