/*
 * Looks up a match row's six views once, when the holder is made, so MatchesAdapter's binding only
 * sets text, images and the click listener.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixviren.tv.app.R;

/** The views of a Matches tab row. */
public final class MatchRowHolder extends RecyclerView.ViewHolder {
    public final TextView home;
    public final TextView away;
    public final TextView league;
    public final TextView status;
    public final ImageView homeLogo;
    public final ImageView awayLogo;

    public MatchRowHolder(View view) {
        super(view);
        // The ids come from item_match, the layout MatchesAdapter inflates; an id missing from it
        // leaves that field null.
        home = view.findViewById(R.id.matchHome);
        away = view.findViewById(R.id.matchAway);
        league = view.findViewById(R.id.matchLeague);
        status = view.findViewById(R.id.matchStatus);
        homeLogo = view.findViewById(R.id.matchHomeLogo);
        awayLogo = view.findViewById(R.id.matchAwayLogo);
    }
}
