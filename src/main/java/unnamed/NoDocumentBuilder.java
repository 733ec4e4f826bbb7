/*
 * Fluent builder: the setters return this for chaining, and build hands the current name and read
 * time to a new NoDocumentProto, returned as Object.
 */
package unnamed;

import com.google.protobuf.Timestamp;

public final class NoDocumentBuilder {
    public String name = "";
    public Timestamp readTime = Timestamp.getDefaultInstance();

    public NoDocumentBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public NoDocumentBuilder setReadTime(Timestamp readTime) {
        this.readTime = readTime;
        return this;
    }

    public Object build() {
        return new NoDocumentProto(name, readTime);
    }
}
