/*
 * Holds the name of a document a query found, fixed at construction.
 */
package unnamed;

/** A document found by a query. */
public final class Document {
    private final String name;

    public Document(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }
}
