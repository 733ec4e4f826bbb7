/*
 * Tests a document against a precondition. An update time takes priority over the exists flag, and
 * with neither set every document passes.
 */
package unnamed;

/** When a write may apply: at a given update time, or only if the document exists (or not). */
public final class WritePrecondition {
    public final SnapshotVersion updateTime;
    public final Boolean exists;

    public WritePrecondition(SnapshotVersion updateTime, Boolean exists) {
        this.updateTime = updateTime;
        this.exists = exists;
    }

    public boolean isValidFor(MutableDocument document) {
        if (updateTime != null) {
            return document.isFoundDocument() && document.version.equals(updateTime);
        }
        // exists is unboxed for the comparison, so TRUE passes only a found document and FALSE
        // passes only a missing one.
        return exists == null || exists == document.isFoundDocument();
    }
}
