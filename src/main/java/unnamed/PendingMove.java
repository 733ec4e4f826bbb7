/*
 * Records a deferred list edit so it can be matched later as a move. position never changes, while
 * currentIdx is mutable so it can be shifted as other edits land.
 */
package unnamed;

/**
 * A removal or insertion kept back because it may turn out to be a move: its position in its own
 * list and its current index in the list being updated; isAddition is true for removals.
 */
public final class PendingMove {
    public final int position;
    public int currentIdx;
    public final boolean isAddition;

    public PendingMove(int position, int currentIdx, boolean isAddition) {
        this.position = position;
        this.currentIdx = currentIdx;
        this.isAddition = isAddition;
    }
}
