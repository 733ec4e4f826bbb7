/*
 * Four shared holders. LTR and RTL carry no algorithm, and the FIRSTSTRONG pair carry
 * FIRST_STRONG. In each pair, the RTL one passes true.
 */
package unnamed;

public abstract class TextDirectionHeuristics {
    public static final MultiTypeHolder LTR = new MultiTypeHolder(null, false);

    public static final MultiTypeHolder RTL = new MultiTypeHolder(null, true);

    public static final MultiTypeHolder FIRSTSTRONG_LTR = new MultiTypeHolder(TextDirectionAlgorithm.FIRST_STRONG, false);

    public static final MultiTypeHolder FIRSTSTRONG_RTL = new MultiTypeHolder(TextDirectionAlgorithm.FIRST_STRONG, true);
}
