package unnamed;

/** Options of a type parameter upper bound eraser. */
public final class ErasureOptions {
}
