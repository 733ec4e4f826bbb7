/*
 * Keeps header names in list order and works out the count and the index range once.
 */
package unnamed;

import java.util.List;

import kotlin.ranges.IntRange;

/** The header lines of a response, by index; a name may come more than once. */
public final class HeaderTable {
    private final List<? extends CharSequence> names;
    public final int size;
    public final IntRange indices;

    public HeaderTable(List<? extends CharSequence> names) {
        this.names = names;
        this.size = names.size();
        // An empty list gives the range 0..-1, which holds no index.
        this.indices = new IntRange(0, size - 1);
    }

    public CharSequence nameAt(int index) {
        return names.get(index);
    }
}
