/*
 * Carries the commit version and, in transform order, the values that Mutation.applyResult writes
 * into transformed fields.
 */
package unnamed;

import java.util.List;

/** The backend's answer to one write: the commit version and the values of its transforms. */
public final class MutationResult {
    public final SnapshotVersion version;
    public final List transformResults;

    public MutationResult(SnapshotVersion version, List transformResults) {
        this.version = version;
        this.transformResults = transformResults;
    }
}
