/*
 * Collects names and their value lists in a TreeMap ordered ignoring case, so names that differ
 * only in case share one entry. build passes that map to a StringValues that also ignores case.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Builds headers or parameters; names ignore case. */
public final class HeadersBuilder {
    public final Map<String, List<String>> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    /** The size is a hint of how many names will come. */
    public HeadersBuilder(int size) {
    }

    /** Makes the value the only one of the name. */
    public void set(String name, String value) {
        // Example: set("Accept", "a") after Accept had two values leaves only "a", under the key
        // spelling first stored.
        List<String> list = new ArrayList<>();
        list.add(value);
        values.put(name, list);
    }

    /** Adds the values after those the name has. */
    public void appendAll(String name, Iterable<String> more) {
        List<String> list = values.get(name);
        if (list == null) {
            list = new ArrayList<>();
            values.put(name, list);
        }
        // An empty iterable still creates an empty list for a new name.
        for (String value : more) {
            list.add(value);
        }
    }

    public Object build() {
        return new StringValues(values, true);
    }
}
