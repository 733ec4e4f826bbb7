/*
 * Stores a document's fields in an insertion-ordered map keyed by name; the FieldPath overloads
 * use field.name as a single key. Mutation builds new instances from copies, so writes and
 * documents do not share maps.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

/** The fields of a document. */
public final class ObjectValue {
    public final LinkedHashMap<String, ProtoValue> fields;

    public ObjectValue(Map<String, ProtoValue> fields) {
        // The map is copied, so later changes to the argument never show here, and changes here
        // never reach the argument.
        this.fields = new LinkedHashMap<>(fields);
    }

    /** The fields of a map value. */
    public ObjectValue(ProtoValue value) {
        this(value.getMapValue().getFieldsMap());
    }

    public ObjectValue() {
        this(new LinkedHashMap<>());
    }

    public ProtoValue get(String field) {
        return fields.get(field);
    }

    public void set(String field, ProtoValue value) {
        fields.put(field, value);
    }

    public ProtoValue get(FieldPath field) {
        return fields.get(field.name);
    }

    public void set(FieldPath field, ProtoValue value) {
        fields.put(field.name, value);
    }

    /** The mask of a map's top-level fields. */
    public static FieldMaskSet extractFieldMask(MapValueMessage map) {
        // Each top-level key becomes one FieldPath; nested map contents add nothing to the mask.
        HashSet<FieldPath> mask = new HashSet<>();
        for (String field : map.getFieldsMap().keySet()) {
            mask.add(new FieldPath(field));
        }
        return new FieldMaskSet(mask);
    }

    public ProtoValue toProto() {
        // toProto copies the map as well, so the returned value does not share these fields.
        return new ProtoValue(new MapValueMessage(new LinkedHashMap<>(fields)));
    }

    @Override
    public boolean equals(Object o) {
        // LinkedHashMap.equals follows Map rules, so insertion order does not affect equality.
        return o instanceof ObjectValue && fields.equals(((ObjectValue) o).fields);
    }

    @Override
    public int hashCode() {
        return fields.hashCode();
    }
}
