/*
 * Builds an equality-filtered query on one collection and tests documents against it. whereEqualTo
 * encodes each value once into a ProtoValue, and matches needs a found document in exactly this
 * collection whose fields equal every encoded value.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The documents directly in a collection whose fields equal the given values. */
public final class CollectionQuery {
    public final ResourcePath path;
    public final LinkedHashMap<String, ProtoValue> equalities = new LinkedHashMap<>();

    public CollectionQuery(ResourcePath path) {
        this.path = path;
    }

    public CollectionQuery whereEqualTo(String field, Object value) {
        // Calling again with the same field replaces its value but keeps its first position in the
        // map.
        equalities.put(field, ProtoValue.encode(value));
        return this;
    }

    public boolean matches(MutableDocument document) {
        if (!document.isFoundDocument() || !document.key.collectionPath().equals(path)) {
            return false;
        }
        for (Map.Entry<String, ProtoValue> equality : equalities.entrySet()) {
            if (!equality.getValue().equals(document.value.get(equality.getKey()))) {
                return false;
            }
        }
        return true;
    }
}
