/*
 * Static helpers that build raw, untyped lists: a fresh ListBuilder, its built list, a one-element
 * list, and a copy of an Iterable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** List building. */
public final class TypeUtils {
    public static ListBuilder newBuilder() {
        return new ListBuilder();
    }

    public static List build(ListBuilder builder) {
        return builder.build();
    }

    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    /** The elements of items, in their order, as a new list. */
    public static List toList(Iterable items) {
        // A fresh ArrayList per call; an empty Iterable gives an empty list.
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }
}
