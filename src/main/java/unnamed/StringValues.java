/*
 * Holds name-to-values pairs read-only and sorted by name, with lookups that can ignore case.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kotlin.jvm.functions.Function2;

/** Named lists of string values (headers or parameters); names may ignore case. */
public class StringValues {
    public final Map<String, List<String>> values;

    public StringValues(Map<String, List<String>> values, boolean caseInsensitiveName) {
        // Ignoring case, getAll("accept") finds "Accept", and names that differ only in case
        // collapse into the first key, holding the later list; a null name throws
        // NullPointerException.
        Map<String, List<String>> copy = caseInsensitiveName
                ? new TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER) : new TreeMap<String, List<String>>();
        copy.putAll(values);
        // Only the map is read-only; the lists themselves are shared with the caller's map.
        this.values = Collections.unmodifiableMap(copy);
    }

    /** The values of the name, or null when it has none. */
    public List<String> getAll(String name) {
        return values.get(name);
    }

    /** Passes each name with its values to the body. */
    public void forEach(Object body) {
        // body must be a Function2 or the cast throws; names arrive in sorted order.
        for (Map.Entry<String, List<String>> entry : values.entrySet()) {
            ((Function2) body).invoke(entry.getKey(), entry.getValue());
        }
    }
}
