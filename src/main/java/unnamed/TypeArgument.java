/*
 * Callers here check isStarProjection before they rely on getType or getProjectionKind.
 */
package unnamed;

/** A type argument: a type with its projection kind, or a star. */
public interface TypeArgument {
    Variance getProjectionKind();

    KotlinType getType();

    boolean isStarProjection();
}
