package unnamed;

/** The type-checking context a class's collection is made in. */
public interface TypeContext {
}
