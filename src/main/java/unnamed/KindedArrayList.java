/*
 * ArrayList tagged with an integer kind that is set at construction; the capacity constructor sets
 * kind 1.
 */
package unnamed;

import java.util.ArrayList;

public final class KindedArrayList extends ArrayList {
    public final int kind;

    public KindedArrayList(byte flag, int kind) {
        this.kind = kind;
    }

    /**
     * An ArrayList size is never negative, so this returns false.
     */
    public boolean hasNegativeSize() {
        return size() < 0;
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        // Removes the elements from fromIndex inclusive to toIndex exclusive, whichever kind is
        // set.
        switch (this.kind) {
            case 2:
                super.removeRange(fromIndex, toIndex);
                break;
            default:
                super.removeRange(fromIndex, toIndex);
                break;
        }
    }

    public KindedArrayList(int capacity) {
        super(capacity);
        this.kind = 1;
    }
}
