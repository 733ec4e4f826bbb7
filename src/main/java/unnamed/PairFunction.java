/*
 * A single-method callback that takes two untyped values and returns one result.
 */
package unnamed;

/** A function of two values. */
public interface PairFunction {
    Object applyPair(Object first, Object second);
}
