/*
 * Compares two map entries by handing their values to the wrapped comparator; keys play no part,
 * so entries with equal values compare as 0.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

/** Orders map entries by their values. */
public final class EntryComparator implements Comparator<Map.Entry> {
    public final Comparator comparator;
    public final int kind;

    public EntryComparator(Comparator comparator, int kind) {
        this.comparator = comparator;
        this.kind = kind;
    }

    @Override
    public int compare(Map.Entry a, Map.Entry b) {
        return comparator.compare(a.getValue(), b.getValue());
    }
}
