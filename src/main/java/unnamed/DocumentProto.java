/*
 * Holds a found document's name, fields and update time; the constructor keeps the map it is
 * given, and DocumentBuilder passes it a fresh copy.
 */
package unnamed;

import com.google.protobuf.Timestamp;

import java.util.LinkedHashMap;

/** A found document: name, fields and update time (Document message). */
public final class DocumentProto {
    public final String name;
    public final LinkedHashMap<String, ProtoValue> fields;
    public final Timestamp updateTime;

    public DocumentProto(String name, LinkedHashMap<String, ProtoValue> fields, Timestamp updateTime) {
        this.name = name;
        this.fields = fields;
        this.updateTime = updateTime;
    }

    /**
     * Each call gives a new builder with an empty name and no fields.
     */
    public static DocumentBuilder newBuilder() {
        return new DocumentBuilder();
    }
}
