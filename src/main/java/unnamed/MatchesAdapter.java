/*
 * Binds each match map to a MatchRowHolder: team names, league and logos from the map, the status
 * from the kick-off time through AppUtils.bindMatchStatus, and a click that hands the same map to
 * MatchesFragment.openMatch. The list is kept as given, not copied.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixviren.tv.app.R;

import java.util.List;
import java.util.Map;

/** The Matches tab's rows: the teams, their logos, the league and the match's status. */
public final class MatchesAdapter extends RecyclerView.Adapter<MatchRowHolder> {
    public final MatchesFragment fragment;
    public final List items;

    public MatchesAdapter(MatchesFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public MatchRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MatchRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match, parent, false));
    }

    @Override
    public void onBindViewHolder(MatchRowHolder holder, int position) {
        // Each item must be a Map; any other element fails the cast here.
        Map match = (Map) items.get(position);
        holder.home.setText(AppUtils.getStringOr(match, Strings.get(""), ""));
        holder.away.setText(AppUtils.getStringOr(match, Strings.get(""), ""));
        holder.league.setText(AppUtils.getStringOr(match, Strings.get(""), ""));
        // Both logos load with the fragment's context, so binding needs the fragment attached;
        // requireContext throws IllegalStateException otherwise.
        AppUtils.loadImage(fragment.requireContext(), AppUtils.getStringOr(match, Strings.get(""), ""), holder.homeLogo);
        AppUtils.loadImage(fragment.requireContext(), AppUtils.getStringOr(match, Strings.get(""), ""), holder.awayLogo);
        String time = AppUtils.getStringOr(match, Strings.get(""), "");
        try {
            AppUtils.bindMatchStatus(fragment.requireContext(), time, holder.status, AppUtils.getStringOr(match, Strings.get(""), ""));
        } catch (NumberFormatException e) {
            // no kick-off millis: the row shows the page's own time text
            holder.status.setText(time);
        }
        // The lambda captures this row's map, so a recycled holder gets a fresh listener on each
        // bind.
        holder.itemView.setOnClickListener(v -> fragment.openMatch(match));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
