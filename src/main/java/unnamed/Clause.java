package unnamed;

/** One stage of a query. */
public interface Clause {
}
