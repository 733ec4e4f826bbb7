/*
 * Decides per document whether a query keeps it, and filter applies that test to a whole list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Tells which documents a query or pipeline keeps. */
public interface DocumentFilter {
    boolean matches(MutableDocument document);

    /**
     * Returns a new list of kept documents in input order; each item is cast to MutableDocument,
     * so another type throws ClassCastException.
     */
    default List filter(List documents) {
        ArrayList<Object> kept = new ArrayList<>();
        for (Object document : documents) {
            if (matches((MutableDocument) document)) {
                kept.add(document);
            }
        }
        return kept;
    }
}
