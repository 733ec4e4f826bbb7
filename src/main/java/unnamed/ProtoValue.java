/*
 * Immutable wrapper of one field value, stored as a plain Java object: null, Boolean, Long,
 * Double, String, ResourcePath, MapValueMessage or a list of ProtoValue. encode turns ordinary
 * Java values into this form. toByteArray writes it as a single protobuf field whose number gives
 * the kind, and parseFrom reads those bytes back. Builder sets the value of a new instance.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A document field value: null, boolean, integer, double, string, reference (a ResourcePath),
 * array or map. It reads and
 * writes the wire form of Firestore's Value message (the same field numbers).
 */
public final class ProtoValue {
    /**
     * Shared instance for null; encode returns it for every null input.
     */
    public static final ProtoValue NULL_VALUE = new ProtoValue(null);
    public final Object value;

    public ProtoValue(Object value) {
        this.value = value;
    }

    /** Wraps a Java value: numbers of whole kinds become Long, maps and lists are wrapped deeply. */
    public static ProtoValue encode(Object value) {
        // Whole numbers widen to Long and floats to Double, e.g. 0.1f becomes 0.10000000149011612.
        // Map keys pass through String.valueOf, so key 1 becomes "1", and insertion order is kept.
        // Any other type, such as a Character, throws IllegalArgumentException.
        if (value == null) {
            return NULL_VALUE;
        } else if (value instanceof ProtoValue) {
            return (ProtoValue) value;
        } else if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return new ProtoValue(((Number) value).longValue());
        } else if (value instanceof Float || value instanceof Double) {
            return new ProtoValue(((Number) value).doubleValue());
        } else if (value instanceof Boolean || value instanceof String) {
            return new ProtoValue(value);
        } else if (value instanceof Map) {
            LinkedHashMap<String, ProtoValue> fields = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                fields.put(String.valueOf(entry.getKey()), encode(entry.getValue()));
            }
            return new ProtoValue(new MapValueMessage(fields));
        } else if (value instanceof List) {
            ArrayList<ProtoValue> values = new ArrayList<>();
            for (Object element : (List<?>) value) {
                values.add(encode(element));
            }
            return new ProtoValue(values);
        }
        throw new IllegalArgumentException("Unsupported value type: " + value.getClass().getName());
    }

    public boolean hasMapValue() {
        return value instanceof MapValueMessage;
    }

    public MapValueMessage getMapValue() {
        // A non-map value yields a new empty map, never null; changes to that map are not kept
        // anywhere.
        return hasMapValue() ? (MapValueMessage) value : new MapValueMessage(new LinkedHashMap<>());
    }

    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            // One field per value, numbered by kind: null as enum 11 with 0, bool 1, int64 2,
            // double 3, string 17, reference 5 as its canonical string, and map 6 as nested bytes.
            if (value == null) {
                out.writeEnum(11, 0);
            } else if (value instanceof Boolean) {
                out.writeBool(1, (Boolean) value);
            } else if (value instanceof Long) {
                out.writeInt64(2, (Long) value);
            } else if (value instanceof Double) {
                out.writeDouble(3, (Double) value);
            } else if (value instanceof String) {
                out.writeString(17, (String) value);
            } else if (value instanceof ResourcePath) {
                out.writeString(5, ((ResourcePath) value).canonicalString());
            } else if (value instanceof MapValueMessage) {
                out.writeByteArray(6, ((MapValueMessage) value).toByteArray());
            } else {
                // Any value not matched above is taken to be a list: each element is written as
                // its own bytes in field 1 of a nested message, and that message goes in field 9.
                ByteArrayOutputStream array = new ByteArrayOutputStream();
                CodedOutputStream arrayOut = CodedOutputStream.newInstance(array);
                for (Object element : (List<?>) value) {
                    arrayOut.writeByteArray(1, ((ProtoValue) element).toByteArray());
                }
                arrayOut.flush();
                out.writeByteArray(9, array.toByteArray());
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            // The output is an in-memory stream, so the checked IOException is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static ProtoValue parseFrom(byte[] bytes) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        Object value = null;
        int tag;
        // readTag returns 0 at the end, so empty input gives a null value; if several value fields
        // appear, the last one wins.
        while ((tag = in.readTag()) != 0) {
            // The top bits are the field number and the low 3 the wire type, e.g. a string in
            // field 17 has tag 17 << 3 | 2 = 138, and 138 >>> 3 = 17.
            switch (tag >>> 3) {
                case 1: value = in.readBool(); break;
                case 2: value = in.readInt64(); break;
                case 3: value = in.readDouble(); break;
                case 17: value = in.readString(); break;
                case 5: value = ResourcePath.fromString(in.readString()); break;
                case 6: value = MapValueMessage.parseFrom(in.readByteArray()); break;
                case 9: {
                    ArrayList<ProtoValue> values = new ArrayList<>();
                    CodedInputStream array = CodedInputStream.newInstance(in.readByteArray());
                    // Every element is read as length-delimited bytes whatever its field number,
                    // matching how toByteArray writes them.
                    while (array.readTag() != 0) {
                        values.add(parseFrom(array.readByteArray()));
                    }
                    value = values;
                    break;
                }
                case 11: in.readEnum(); value = null; break;
                // Unknown field numbers are skipped, so extra fields are ignored.
                default: in.skipField(tag);
            }
        }
        return new ProtoValue(value);
    }

    @Override
    public boolean equals(Object o) {
        // Values compare by their Java objects, so Long 1 and Double 1.0 are unequal.
        return o instanceof ProtoValue && Objects.equals(value, ((ProtoValue) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builds a value of one kind: map, null or array. */
    public static final class Builder {
        /**
         * Each setter replaces the value, so the last call wins; setNullValue ignores its kind,
         * setArrayValue copies the list, and build returns a ProtoValue typed as Object.
         */
        public Object value;

        public Builder setMapValue(MapValueMessage map) {
            value = map;
            return this;
        }

        public Builder setMapFields(MapValueMessage.Builder fields) {
            value = fields.build();
            return this;
        }

        public Builder setNullValue(NullValueKind kind) {
            value = null;
            return this;
        }

        public Builder setArrayValue(ArrayValueMessage.Builder values) {
            value = new ArrayList<>(values.values);
            return this;
        }

        public Object build() {
            return new ProtoValue(value);
        }
    }
}
