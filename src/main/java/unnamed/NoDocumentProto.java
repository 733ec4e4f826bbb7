/*
 * Immutable record of a missing document's name and read time; newBuilder starts a
 * NoDocumentBuilder whose build creates one.
 */
package unnamed;

import com.google.protobuf.Timestamp;

/** A document known not to exist: its name and the time that was read (NoDocument message). */
public final class NoDocumentProto {
    public final String name;
    public final Timestamp readTime;

    public NoDocumentProto(String name, Timestamp readTime) {
        this.name = name;
        this.readTime = readTime;
    }

    public static NoDocumentBuilder newBuilder() {
        return new NoDocumentBuilder();
    }
}
