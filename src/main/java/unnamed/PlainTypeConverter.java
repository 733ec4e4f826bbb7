/*
 * Deep-copies nested maps and lists, recursively, into LinkedHashMap and ArrayList, keeping each
 * map's iteration order; all other values are shared rather than copied.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Copies user data into plain maps and lists, leaving other values as they are. */
public final class PlainTypeConverter {
    public static Object convert(Object value, Object options) {
        if (value instanceof Map) {
            LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys are kept as they are and only values recurse: {a: [1, {b: 2}]} gives a new
                // outer map, a new list and a new inner map, while 1 and 2 are reused.
                map.put(entry.getKey(), convert(entry.getValue(), options));
            }
            return map;
        }
        if (value instanceof List) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(convert(element, options));
            }
            return list;
        }
        return value;
    }
}
