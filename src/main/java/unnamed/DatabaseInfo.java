/*
 * An immutable triple of strings naming the project, the database and the host; none of the values
 * is checked for null or emptiness.
 */
package unnamed;

/** Which database a client talks to: project, database id and host. */
public final class DatabaseInfo {
    public final String projectId;
    public final String databaseId;
    public final String host;

    public DatabaseInfo(String projectId, String databaseId, String host) {
        this.projectId = projectId;
        this.databaseId = databaseId;
        this.host = host;
    }
}
