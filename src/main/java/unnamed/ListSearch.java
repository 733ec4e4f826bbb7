/*
 * floorIndex casts value to Comparable and hands the search to Media3's binarySearchFloor with
 * equal elements counted; for [1, 3, 5], value 4 gives 1 and value 3 also gives 1.
 */
package unnamed;

import androidx.media3.common.util.Util;

import java.util.List;

public final class ListSearch {
    private ListSearch() {}

    /**
     * Index of the last element at or below value in the sorted list; -1 when there is none (or 0
     * when stayInBounds is set).
     */
    public static int floorIndex(List list, Object value, boolean stayInBounds) {
        return Util.binarySearchFloor(list, (Comparable) value, true, stayInBounds);
    }
}
