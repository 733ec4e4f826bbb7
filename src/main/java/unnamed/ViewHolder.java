/*
 * Keeps one row's view for RecyclerView, with an overlay field that stays null until other code
 * assigns it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row with an overlay that a click on it hides. */
public class ViewHolder extends RecyclerView.ViewHolder {
    public View overlay;

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
