/*
 * add appends and returns the builder for chaining; build copies the items into a read-only list,
 * so later adds leave earlier results unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Collects elements, then gives them as a list that can no longer change. */
public final class ListBuilder {
    public final ArrayList<Object> items = new ArrayList<>();

    public ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public List build() {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }
}
