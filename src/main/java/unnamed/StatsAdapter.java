/*
 * Shows a list of map items in a RecyclerView using one of two layouts, fixed at construction.
 * viewType 0 gives title and value rows of match info, and any other value gives ranking table
 * rows with a team logo. The adapter's own viewType, not the value RecyclerView passes in, picks
 * both the holder that is created and how it is bound, so every row of one adapter uses the same
 * layout. Each text is read from the item map by key, with an empty string as the fallback
 * argument.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixviren.tv.app.R;

import java.util.List;
import java.util.Map;

public final class StatsAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List items;
    public final int viewType;

    public StatsAdapter(Context context, List items, int viewType) {
        this.viewType = viewType;
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType parameter is ignored and the switch uses the field, so creation always
        // agrees with binding.
        switch (this.viewType) {
            case 0: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_match_info, parent, false);
                MatchInfoHolder vh = new MatchInfoHolder(view);
                vh.title = view.findViewById(R.id.itemTitle);
                vh.value = view.findViewById(R.id.itemValue);
                return vh;
            }
        }
        // This branch is reached for any viewType other than 0.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rank_row, parent, false);
        RankRowHolder vh = new RankRowHolder(view);
        vh.number = view.findViewById(R.id.rowNumber);
        vh.teamName = view.findViewById(R.id.rowTeamName);
        vh.played = view.findViewById(R.id.rowPlayed);
        vh.goals = view.findViewById(R.id.rowGoals);
        vh.diff = view.findViewById(R.id.rowDiff);
        vh.win = view.findViewById(R.id.rowWin);
        vh.draw = view.findViewById(R.id.rowDraw);
        vh.lose = view.findViewById(R.id.rowLose);
        vh.points = view.findViewById(R.id.rowPoints);
        vh.teamLogo = view.findViewById(R.id.rowTeamLogo);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                MatchInfoHolder vh = (MatchInfoHolder) holder;
                Map item = (Map) items.get(position);
                // The stored language code selects between two bindings. With a match, the title
                // and value take their texts from different keys, the value is light grey
                // (0xFFC8C8C8) and the title is white (-1). Otherwise the colours are reversed.
                if (AppUtils.getStoredLanguageCode(context).equalsIgnoreCase(StringCipher.decode(""))) {
                    // Each text tries one key, falls back to a second key, and then to an empty
                    // string.
                    vh.value.setText(AppUtils.getStringOr(item, StringCipher.decode(""), AppUtils.getStringOr(item, StringCipher.decode(""), "")));
                    vh.title.setText(AppUtils.getStringOr(item, StringCipher.decode(""), AppUtils.getStringOr(item, StringCipher.decode(""), "")));
                    vh.value.setTextColor(-3618616);
                    vh.title.setTextColor(-1);
                } else {
                    vh.title.setText(AppUtils.getStringOr(item, StringCipher.decode(""), AppUtils.getStringOr(item, StringCipher.decode(""), "")));
                    vh.value.setText(AppUtils.getStringOr(item, StringCipher.decode(""), AppUtils.getStringOr(item, StringCipher.decode(""), "")));
                    vh.title.setTextColor(-3618616);
                    vh.value.setTextColor(-1);
                }
                break;
            }
            default: {

                // The item is cast to a Map, so every list entry must be a map.
                RankRowHolder vh = (RankRowHolder) holder;
                Map item = (Map) items.get(position);
                vh.number.setText(AppUtils.getStringOr(item, StringCipher.decode(""), ""));
                vh.teamName.setText(AppUtils.getStringOr(item, StringCipher.decode(""), ""));
                vh.played.setText(AppUtils.getStringOr(item, StringCipher.decode(""), ""));
                vh.goals.setText(AppUtils.getStringOr(item, StringCipher.decode(""), ""));
                vh.diff.setText(AppUtils.getStringOr(item, StringCipher.decode(""), ""));
                vh.win.setText(AppUtils.getStringOr(item, StringCipher.decode(""), ""));
                vh.draw.setText(AppUtils.getStringOr(item, StringCipher.decode(""), ""));
                vh.lose.setText(AppUtils.getStringOr(item, StringCipher.decode(""), ""));
                vh.points.setText(AppUtils.getStringOr(item, StringCipher.decode(""), ""));
                // The team logo is loaded from the string read from the item map, with an empty
                // string as the fallback argument.
                AppUtils.loadImage(context, AppUtils.getStringOr(item, StringCipher.decode(""), ""), vh.teamLogo);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Both layouts show exactly one row per list item.
        switch (viewType) {
            case 0: {
                return items.size();
            } default: {
                return items.size();
            }
        }
    }
}
