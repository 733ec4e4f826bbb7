/*
 * Wraps a TreeMap; insert copies the whole map, so the original never changes and each insert
 * costs a full copy.
 */
package unnamed;

import java.util.Iterator;
import java.util.TreeMap;

/** An unchanging map sorted by key (documents or versions by document key); insert gives a new map. */
public final class ImmutableSortedMap {
    public final TreeMap<Object, Object> entries;

    public ImmutableSortedMap(TreeMap<Object, Object> entries) {
        this.entries = entries;
    }

    public ImmutableSortedMap insert(Object key, Object value) {
        // Example: inserting into a three-entry map gives a new four-entry map, while the old map
        // still holds three.
        TreeMap<Object, Object> copy = new TreeMap<>(entries);
        copy.put(key, value);
        return new ImmutableSortedMap(copy);
    }

    public int size() {
        return entries.size();
    }

    /**
     * Entries come back in ascending key order.
     */
    public Iterator iterator() {
        return entries.entrySet().iterator();
    }

    public Object get(Object key) {
        return entries.get(key);
    }
}
