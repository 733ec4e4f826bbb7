package unnamed;

/** A type constructor as the type checker sees it. */
public interface TypeConstructorMarker {
}
