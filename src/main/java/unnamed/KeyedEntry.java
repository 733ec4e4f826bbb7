/*
 * Pairs a document key with an int level and offers two total orders over them, each breaking ties
 * with the other field. For (k1, 5) and (k2, 3), KEY_ORDER puts k1 first and LEVEL_ORDER puts
 * level 3 first. equals and hashCode use both fields, consistent with both comparators.
 */
package unnamed;

import java.util.Comparator;

/** A document key held at a level (a target or batch id), ordered by key or by level. */
public final class KeyedEntry {
    public static final Comparator<KeyedEntry> KEY_ORDER = (a, b) -> {
        int byKey = a.key.compareTo(b.key);
        return byKey != 0 ? byKey : Integer.compare(a.level, b.level);
    };
    public static final Comparator<KeyedEntry> LEVEL_ORDER = (a, b) -> {
        int byLevel = Integer.compare(a.level, b.level);
        return byLevel != 0 ? byLevel : a.key.compareTo(b.key);
    };

    public final DocumentKey key;
    public final int level;

    public KeyedEntry(DocumentKey key, int level) {
        this.key = key;
        this.level = level;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyedEntry && key.equals(((KeyedEntry) other).key) && level == ((KeyedEntry) other).level;
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + level;
    }
}
