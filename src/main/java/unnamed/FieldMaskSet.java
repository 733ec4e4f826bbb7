/*
 * Holds the set of changed field paths and compares two sets by their contents.
 */
package unnamed;

import java.util.HashSet;

/** The fields a write changed. */
public final class FieldMaskSet {
    public final HashSet<FieldPath> fields;

    public FieldMaskSet(HashSet<FieldPath> fields) {
        this.fields = fields;
    }

    public FieldMaskSet union(FieldMaskSet other) {
        // Copies this set before adding the other's paths, so union leaves both inputs unchanged;
        // {a} joined with {a, b} gives {a, b}.
        HashSet<FieldPath> all = new HashSet<>(fields);
        all.addAll(other.fields);
        return new FieldMaskSet(all);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldMaskSet && fields.equals(((FieldMaskSet) o).fields);
    }

    @Override
    public int hashCode() {
        return fields.hashCode();
    }
}
