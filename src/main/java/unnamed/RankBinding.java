/*
 * Plain holder of the standings layout root and its rows RecyclerView, both fixed at construction.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The standings tab's views: its root and the team rows. */
public final class RankBinding {
    public final LinearLayout root;
    public final RecyclerView rows;

    public RankBinding(LinearLayout root, RecyclerView rows) {
        this.root = root;
        this.rows = rows;
    }
}
