package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/** List helpers. */
public final class ListUtils {
    /**
     * Joins the elements' strings with the separator. A null prefix or postfix is empty (the
     * mask tells which arguments were left to their defaults).
     */
    public static String joinToString(List list, String separator, Object prefix, Object postfix, Object truncated, int mask) {
        StringBuilder builder = new StringBuilder(prefix == null ? "" : prefix.toString());
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(list.get(i));
        }
        return builder.append(postfix == null ? "" : postfix.toString()).toString();
    }

    /** A set of the list's elements, for membership tests. */
    public static HashSet snapshot(List list) {
        return new HashSet(list);
    }

    /** A new list of the collection's elements followed by the element. */
    public static Collection plusElement(Collection collection, Object element) {
        ArrayList list = new ArrayList(collection);
        list.add(element);
        return list;
    }
}
