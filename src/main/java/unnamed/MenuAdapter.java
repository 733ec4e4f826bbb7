/*
 * A ViewHolder despite its name; the constructor leaves menu null, so whoever creates it must set
 * it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the player's settings menu: its position picks the sub-menu it opens. */
public class MenuAdapter extends RecyclerView.ViewHolder {
    public PlaybackMenu menu;

    public MenuAdapter(View itemView) {
        super(itemView);
    }
}
