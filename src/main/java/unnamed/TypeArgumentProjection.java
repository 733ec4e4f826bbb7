package unnamed;

/** A type argument: a type with its projection kind. */
public interface TypeArgumentProjection {
    ProjectionVariance getProjectionKind();

    TypeValue getType();
}
