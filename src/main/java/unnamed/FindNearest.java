package unnamed;

/** A vector-search stage. */
public final class FindNearest implements Clause {
}
