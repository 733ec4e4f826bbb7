package unnamed;

import com.google.protobuf.Timestamp;

/**
 * Mutable builder whose setters return this for chaining; build copies the current name and
 * version into a new UnknownDocumentProto, so the builder can be reused afterwards.
 */
public final class UnknownDocumentBuilder {
    public String name = "";
    public Timestamp version = Timestamp.getDefaultInstance();

    public UnknownDocumentBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public UnknownDocumentBuilder setVersion(Timestamp version) {
        this.version = version;
        return this;
    }

    public Object build() {
        return new UnknownDocumentProto(name, version);
    }
}
