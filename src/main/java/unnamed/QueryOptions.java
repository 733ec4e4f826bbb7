package unnamed;

/** Options of a document query (none are read yet). */
public class QueryOptions {
}
