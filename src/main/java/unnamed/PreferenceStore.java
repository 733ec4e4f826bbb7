/*
 * In-memory map of named stores, each mapping keys to values, kept for the life of the process;
 * nothing here writes to disk.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** OneSignal's preferences: values saved by store name and key, kept for the life of the process. */
public class PreferenceStore {
    public static String preferencesName = "OneSignal";
    public static final Map<String, Map<String, Object>> stores = new HashMap<>();

    public static synchronized void save(String store, String key, Object value) {
        // computeIfAbsent creates a store on its first save; the class lock stops concurrent saves
        // from changing the shared HashMaps at once.
        stores.computeIfAbsent(store, name -> new HashMap<>()).put(key, value);
    }

    public static void saveBoolean(String store, String key, boolean value) {
        save(store, key, value);
    }
}
