package unnamed;

/** The variance of a type parameter or argument. */
public interface TypeVarianceMarker {
}
