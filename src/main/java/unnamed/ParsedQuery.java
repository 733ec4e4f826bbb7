/*
 * Keeps the query's clauses in order, in the caller's own list, which is stored as given.
 */
package unnamed;

import java.util.ArrayList;

/** A query as a list of stages. */
public final class ParsedQuery {
    public final ArrayList<Clause> clauses;

    public ParsedQuery(ArrayList<Clause> clauses) {
        this.clauses = clauses;
    }
}
