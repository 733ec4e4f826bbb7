/*
 * Three constants, usable wherever a TypeVarianceMarker is expected.
 */
package unnamed;

/** The variance of a type parameter or a type argument's projection. */
public enum Variance implements TypeVarianceMarker {
    INVARIANT,
    IN_VARIANCE,
    OUT_VARIANCE
}
