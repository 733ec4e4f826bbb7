package unnamed;

/** The variance of a type argument's projection. */
public enum ProjectionVariance {
    INVARIANT,
    OUT_VARIANCE
}
