package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The playback-speed rows of the player's settings menu. */
public abstract class OverflowItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
