/*
 * Encodes and decodes the message by hand with protobuf's coded streams: toByteArray writes each
 * field as a length-delimited entry under field 1, and parseFrom reads those entries back through
 * readEntry and skips other fields. Fields keep insertion order in a LinkedHashMap, which also
 * supplies equality and hash. The constructor keeps the map it is given, so getFieldsMap exposes
 * that map live, while Builder.build copies its own map.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** A map of field names to values (Firestore's MapValue message: fields are entries of field 1). */
public final class MapValueMessage {
    public final LinkedHashMap<String, ProtoValue> fields;

    public MapValueMessage(LinkedHashMap<String, ProtoValue> fields) {
        this.fields = fields;
    }

    public Map<String, ProtoValue> getFieldsMap() {
        return fields;
    }

    public byte[] toByteArray() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        for (Map.Entry<String, ProtoValue> field : fields.entrySet()) {
            // Each entry is written as bytes under field 1, so the repeated field 1 forms the map.
            out.writeByteArray(1, entryBytes(field.getKey(), field.getValue()));
        }
        out.flush();
        return bytes.toByteArray();
    }

    /** One map entry message: key is field 1, value field 2. */
    public static byte[] entryBytes(String key, ProtoValue value) throws IOException {
        ByteArrayOutputStream entry = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(entry);
        out.writeString(1, key);
        // The value is encoded on its own and nested as bytes after the key: a key of "a" gives
        // tag 10, length 1, the key, then tag 18 and the value's bytes.
        out.writeByteArray(2, value.toByteArray());
        out.flush();
        return entry.toByteArray();
    }

    public static void readEntry(byte[] bytes, Map<String, ProtoValue> into) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        // An entry missing its key keeps this starting key, and one missing its value keeps
        // NULL_VALUE.
        String key = "";
        ProtoValue value = ProtoValue.NULL_VALUE;
        int tag;
        // readTag returns 0 at the end of input; the field number is the tag shifted right by 3,
        // so tag 10 is field 1 and tag 18 is field 2, and unknown fields are skipped.
        while ((tag = in.readTag()) != 0) {
            if (tag >>> 3 == 1) {
                key = in.readString();
            } else if (tag >>> 3 == 2) {
                value = ProtoValue.parseFrom(in.readByteArray());
            } else {
                in.skipField(tag);
            }
        }
        // A repeated key overwrites the earlier value but keeps the earlier position in the
        // LinkedHashMap.
        into.put(key, value);
    }

    public static MapValueMessage parseFrom(byte[] bytes) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        LinkedHashMap<String, ProtoValue> fields = new LinkedHashMap<>();
        int tag;
        while ((tag = in.readTag()) != 0) {
            if (tag >>> 3 == 1) {
                readEntry(in.readByteArray(), fields);
            } else {
                in.skipField(tag);
            }
        }
        return new MapValueMessage(fields);
    }

    @Override
    public boolean equals(Object o) {
        // Map equality ignores order, so messages with the same entries in different orders are
        // equal.
        return o instanceof MapValueMessage && fields.equals(((MapValueMessage) o).fields);
    }

    @Override
    public int hashCode() {
        return fields.hashCode();
    }

    @Override
    public String toString() {
        return fields.toString();
    }

    public static MapValueMessage getDefaultInstance() {
        // Returns a new empty message on every call, not a shared instance.
        return new MapValueMessage(new LinkedHashMap<>());
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public final LinkedHashMap<String, ProtoValue> fields = new LinkedHashMap<>();

        /**
         * The value comes before the key, and a repeated key replaces its value.
         */
        public Builder putField(ProtoValue value, String key) {
            fields.put(key, value);
            return this;
        }

        public MapValueMessage build() {
            // build copies the fields, so later putField calls leave built messages unchanged.
            return new MapValueMessage(new LinkedHashMap<>(fields));
        }
    }
}
