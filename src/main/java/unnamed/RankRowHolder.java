/*
 * View holder for one standings row, keeping the row's text views and logo view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A standings row: rank, team, the counts and the team's logo. */
public final class RankRowHolder extends RecyclerView.ViewHolder {
    public TextView number;
    public TextView teamName;
    public TextView played;
    public TextView goals;
    public TextView diff;
    public TextView win;
    public TextView draw;
    public TextView lose;
    public TextView points;
    public ImageView teamLogo;

    /**
     * Only the view reaches super; the fields stay null until something assigns them.
     */
    public RankRowHolder(View view) {
        super(view);
    }
}
