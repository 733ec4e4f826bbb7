/*
 * A single-method callback that reduces two untyped values to one result.
 */
package unnamed;

/** Merges two values into one. */
public interface PairMerger {
    Object merge(Object first, Object second);
}
