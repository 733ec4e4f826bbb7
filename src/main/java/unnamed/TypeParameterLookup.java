package unnamed;

/** Finds the descriptor of a Java type parameter. */
public interface TypeParameterLookup {
}
