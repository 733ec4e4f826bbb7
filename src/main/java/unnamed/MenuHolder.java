/*
 * Abstract, so subclasses supply the row methods; menu starts null until someone sets it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The audio-track rows of the player's settings menu. */
public abstract class MenuHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public PlaybackMenu menu;
}
