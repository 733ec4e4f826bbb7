package unnamed;

/** A limbo document's resolution: its key, and whether the backend has sent the document. */
public final class ScopeOverride {
    public final Object value;
    public boolean active;

    public ScopeOverride(DocumentKey value) {
        this.value = value;
    }
}
