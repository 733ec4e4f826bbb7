/*
 * A value type keyed on the project id and the database id, so it can serve as a map key.
 */
package unnamed;

import java.util.Objects;

/** A database's id within its project. */
public final class DatabaseName {
    public final String projectId;
    public final String databaseId;

    public DatabaseName(String projectId, String databaseId) {
        this.projectId = projectId;
        this.databaseId = databaseId;
    }

    @Override
    public boolean equals(Object o) {
        // Both ids must be non-null, or equals throws NullPointerException. hashCode uses the same
        // two fields, so equal names hash alike.
        return o instanceof DatabaseName && projectId.equals(((DatabaseName) o).projectId) && databaseId.equals(((DatabaseName) o).databaseId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(projectId, databaseId);
    }
}
