/*
 * Models one cached document as a mutable record whose type and state codes change in place. The
 * convert and set methods each return this, so calls can be chained. Factories fix the starting
 * combination: found, no-document and invalid documents start synced, and unknown documents start
 * with committed mutations. Mutation rewrites these objects to show local writes, and
 * calculateOverlay reads documentState to see whether local changes remain.
 */
package unnamed;

/**
 * A document as the local cache holds it. documentType: 1 invalid (not known), 2 found, 3 no
 * document, 4 unknown (exists, contents not known). documentState: 1 synced, 2 has committed
 * mutations, 3 has local mutations.
 */
public final class MutableDocument {
    public final DocumentKey key;
    public int documentType;
    public SnapshotVersion version;
    /**
     * Every factory and convert method leaves readTime at NONE; only setReadTime changes it.
     */
    public SnapshotVersion readTime = SnapshotVersion.NONE;
    public ObjectValue value;
    public int documentState;

    public MutableDocument(DocumentKey key, int documentType, SnapshotVersion version, ObjectValue value, int documentState) {
        this.key = key;
        this.documentType = documentType;
        this.version = version;
        this.value = value;
        this.documentState = documentState;
    }

    public static MutableDocument newInvalidDocument(DocumentKey key) {
        return new MutableDocument(key, 1, SnapshotVersion.NONE, new ObjectValue(), 1);
    }

    public static MutableDocument newFoundDocument(DocumentKey key, SnapshotVersion version, ObjectValue value) {
        return new MutableDocument(key, 2, version, value, 1);
    }

    public static MutableDocument newNoDocument(DocumentKey key, SnapshotVersion version) {
        return new MutableDocument(key, 3, version, new ObjectValue(), 1);
    }

    public static MutableDocument newUnknownDocument(DocumentKey key, SnapshotVersion version) {
        return new MutableDocument(key, 4, version, new ObjectValue(), 2);
    }

    public boolean isValidDocument() {
        return documentType != 1;
    }

    public boolean isNoDocument() {
        return documentType == 3;
    }

    /**
     * Converting resets documentState to 1 (synced), so a caller showing a local write must call
     * setHasLocalMutations afterwards, as Mutation.applyToLocalView does.
     */
    public MutableDocument convertToFoundDocument(SnapshotVersion version, ObjectValue value) {
        this.version = version;
        this.documentType = 2;
        this.value = value;
        this.documentState = 1;
        return this;
    }

    public MutableDocument convertToNoDocument(SnapshotVersion version) {
        this.version = version;
        this.documentType = 3;
        // A fresh empty ObjectValue replaces the old fields, so the no-document keeps none of its
        // earlier data.
        this.value = new ObjectValue();
        this.documentState = 1;
        return this;
    }

    public MutableDocument setHasLocalMutations() {
        this.documentState = 3;
        return this;
    }

    public boolean isFoundDocument() {
        return documentType == 2;
    }

    /**
     * Only found documents count as existing; no-documents, unknown and invalid entries return
     * false.
     */
    public boolean exists() {
        return isFoundDocument();
    }

    public MutableDocument setReadTime(SnapshotVersion readTime) {
        this.readTime = readTime;
        return this;
    }

    public MutableDocument setHasCommittedMutations() {
        this.documentState = 2;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MutableDocument)) {
            return false;
        }
        MutableDocument d = (MutableDocument) o;
        // readTime is left out of equality, so two documents that differ only in read time are
        // equal.
        return key.equals(d.key) && documentType == d.documentType && version.equals(d.version)
                && documentState == d.documentState && value.equals(d.value);
    }

    @Override
    public int hashCode() {
        // Hashing only the key stays consistent with equals, because equal documents always share
        // a key.
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Document{key=" + key + ", version=" + version + ", type=" + documentType + ", value=" + value.fields + "}";
    }
}
