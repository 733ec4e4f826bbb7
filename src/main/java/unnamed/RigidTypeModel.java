package unnamed;

/** A rigid (simple, not flexible) type, which also serves as its own argument list. */
public interface RigidTypeModel extends SimpleTypeMarker, TypeArgumentListMarker {
}
