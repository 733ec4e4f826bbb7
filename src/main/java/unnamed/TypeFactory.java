package unnamed;

/** Makes types for the type checker. */
public interface TypeFactory {
}
