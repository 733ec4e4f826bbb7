/*
 * refValue builds a reference from the document's store and key. Example: project "p" and database
 * "d" give "projects/p/databases/d/documents/" followed by the key path's canonical string.
 */
package unnamed;

/** Value encoders for user data. */
public final class Values {
    /**
     * The same shared constant as ProtoValue.NULL_VALUE.
     */
    public static final ProtoValue NULL_VALUE = ProtoValue.NULL_VALUE;

    /** A reference to the document, by its full name in its database. */
    public static ProtoValue refValue(DocumentRef reference) {
        DatabaseName database = reference.store.databaseName;
        return new ProtoValue(ResourcePath.fromString("projects/" + database.projectId + "/databases/" + database.databaseId
                + "/documents/" + reference.key.path.canonicalString()));
    }

    /** A plain value (number, boolean, string, list or map); anything else is IllegalArgumentException. */
    public static ProtoValue encode(Object value) {
        return ProtoValue.encode(value);
    }
}
