/*
 * Immutable pair of document name and version Timestamp; newBuilder gives a fresh
 * UnknownDocumentBuilder on each call, and that builder's build creates an instance.
 */
package unnamed;

import com.google.protobuf.Timestamp;

/** A document that exists but whose contents are not known (UnknownDocument message). */
public final class UnknownDocumentProto {
    public final String name;
    public final Timestamp version;

    public UnknownDocumentProto(String name, Timestamp version) {
        this.name = name;
        this.version = version;
    }

    public static UnknownDocumentBuilder newBuilder() {
        return new UnknownDocumentBuilder();
    }
}
