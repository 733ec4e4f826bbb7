package unnamed;

import java.util.ArrayList;

/** A pipeline query as its stages, in order. */
public final class ParsedQuery {
    public final Object clauses;

    public ParsedQuery(ArrayList<Clause> clauses) {
        this.clauses = clauses;
    }
}
