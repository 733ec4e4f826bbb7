/*
 * A row callback run over target rows. Each row whose id is absent from activeTargets is deleted
 * through the store and counted.
 */
package unnamed;

import android.database.Cursor;
import android.util.SparseArray;

/** For each old target read: removes it with its documents unless it is still listened to. */
public final class TargetRemover extends RowCallback {
    public final TargetStore store;
    public final SparseArray activeTargets;
    public final int[] count;

    public TargetRemover(TargetStore store, SparseArray activeTargets, int[] count, int kind) {
        super(null, kind);
        this.store = store;
        this.activeTargets = activeTargets;
        this.count = count;
    }

    @Override
    public void accept(Cursor row) {
        // Column 0 of each row must hold the target id.
        int targetId = row.getInt(0);
        if (activeTargets.get(targetId) == null) {
            store.removeTarget(targetId);
            // count is a one-element array shared with the caller, so the total survives the
            // callback.
            count[0]++;
        }
    }
}
