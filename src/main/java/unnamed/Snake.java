/*
 * Snake(2, 4, 3) pairs old items 2, 3 and 4 with new items 4, 5 and 6, and a size of 0 pairs
 * nothing.
 */
package unnamed;

/** A diagonal of a list diff: size items matching from oldStart in the old list and newStart in the new. */
public final class Snake {
    public final int oldStart;
    public final int newStart;
    public final int size;

    public Snake(int oldStart, int newStart, int size) {
        this.oldStart = oldStart;
        this.newStart = newStart;
        this.size = size;
    }
}
