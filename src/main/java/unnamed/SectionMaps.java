/*
 * Builds tab maps and checks loaded lists for a key.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Section tabs as the channel screens keep them: a map of the tab's title and its inline channel data. */
public final class SectionMaps {
    private SectionMaps() {
    }

    /**
     * Makes a new map on each call, holding title and data under keys from Strings.get.
     */
    public static HashMap create(String title, String data) {
        HashMap tab = new HashMap();
        tab.put(Strings.get(""), title);
        tab.put(Strings.get(""), data);
        return tab;
    }

    /** Whether a loaded list holds items with the key (channels, not tabs). */
    public static boolean hasKey(String key, List items) {
        // Only the first item is checked: a null or empty list, or a first item that isn't a Map,
        // gives false.
        return items != null && !items.isEmpty() && items.get(0) instanceof Map && ((Map) items.get(0)).containsKey(key);
    }
}
