/*
 * Type constructor interface that exposes the type argument projection its captured type was built
 * from.
 */
package unnamed;

/** The constructor of a captured type, made from a type argument's projection. */
public interface ProjectionTypeConstructor extends TypeConstructor, CapturedConstructorMarker {
    TypeArgument getProjection();
}
