/*
 * Models a dotted field path: the name is kept whole and split once into segments, while equality
 * and hashing use the name alone.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A field of a document, its segments joined by dots in its name; __name__ is the document's key. */
public final class FieldPath implements OrderExpression {
    public static final FieldPath KEY_PATH = new FieldPath("__name__");
    public static final FieldPath EMPTY_PATH = new FieldPath("");
    public final String name;
    public final List<String> segments;

    public FieldPath(String name) {
        this.name = name;
        // The empty check is needed because "".split gives one empty segment. "a.b" gives ["a",
        // "b"], and "a." gives ["a"] because split drops trailing empty strings. The resulting
        // list has a fixed size.
        this.segments = name.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(name.split("\\."));
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    public FieldPath append(String segment) {
        // Appending to the empty path gives the segment alone, with no leading dot; "a.b" plus "c"
        // gives "a.b.c".
        return new FieldPath(isEmpty() ? segment : name + "." + segment);
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldPath && name.equals(((FieldPath) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
