/*
 * Holds one shared descending comparator built from Guava's natural ordering, reversed.
 */
package unnamed;

import com.google.common.collect.Ordering;

import java.util.Comparator;

/** Orders ranks so that a lower rank (an earlier preference) comes out greater. */
public final class RankOrdering {
    /**
     * Sorting ranks 1, 3, 2 with it gives 3, 2, 1.
     */
    public static final Comparator INSTANCE = Ordering.natural().reverse();

    private RankOrdering() {}
}
