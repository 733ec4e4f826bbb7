/*
 * Pairs a document key with the database it belongs to, wrapping the database name in a Store.
 */
package unnamed;

/** A reference to a document in a database. */
public final class DocumentRef {
    public final DocumentKey key;
    public final Store store;

    public DocumentRef(DocumentKey key, DatabaseName databaseName) {
        this.key = key;
        // Each reference makes its own Store, so two references to one database hold different
        // Store objects.
        this.store = new Store(databaseName);
    }

    /** The database the reference belongs to. */
    public static final class Store {
        public final DatabaseName databaseName;

        public Store(DatabaseName databaseName) {
            this.databaseName = databaseName;
        }
    }
}
