/*
 * Binds a list of channel maps to rows and handles the two gestures on each row. setData swaps the
 * whole list and the favourites mode at once. A tap reports the row's current position and map to
 * the callback. A long press calls toggleFavorite, which edits a JSON list saved in a PrefsStore
 * under the category id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixviren.tv.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The channel list: name and logo of each channel; a click plays it, a long click saves it in the
 * favourites of its category (or, in the favourites tab, takes it out).
 */
public final class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.Holder> {
    public final FragmentActivity activity;
    public ArrayList<HashMap> items = new ArrayList<>();
    public String categoryId = "";
    public boolean favorites;
    public ResultCallback callback;

    public ChannelAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setData(ArrayList items, String categoryId, boolean favorites, ResultCallback callback) {
        this.items = items;
        this.categoryId = categoryId;
        this.favorites = favorites;
        this.callback = callback;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HashMap item = items.get(position);
        holder.name.setText(AppUtils.getStringOr(item, Strings.get(""), ""));
        AppUtils.loadImage(activity, AppUtils.getStringOr(item, Strings.get(""), ""), holder.logo);
        holder.favorite.setVisibility(favorites ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time because rows shift after a removal in the
            // favourites tab. A row being removed reports NO_POSITION and is ignored.
            int at = holder.getBindingAdapterPosition();
            if (callback != null && at != RecyclerView.NO_POSITION) {
                callback.onResult(at, items.get(at));
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                toggleFavorite(at);
            }
            // Returning true consumes the long press, so no tap follows it.
            return true;
        });
    }

    /** Saves the channel at the position in its category's favourites, or takes it out of them (none without a category). */
    public void toggleFavorite(int position) {
        if (categoryId == null) {
            return;
        }
        HashMap item = items.get(position);
        PrefsStore store = new PrefsStore(activity, Strings.get(""));
        // Copied into an ArrayList so entries can be added and removed before the list is written
        // back.
        List saved = new ArrayList(AppUtils.toList(store.getString(categoryId, Strings.get(""))));
        String json = AppUtils.toJsonString(item);
        int found = -1;
        // Entries match by their JSON text; if several match, found ends on the last one.
        for (int i = 0; i < saved.size(); i++) {
            if (AppUtils.toJsonString(saved.get(i)).equals(json)) {
                found = i;
            }
        }
        // In the favourites tab the row always leaves the list, even when no saved entry matched.
        // Elsewhere an entry is added only when absent, so repeated long presses never save
        // duplicates. Example: with saved [A, B], a long press on B in the tab gives [A] and drops
        // the row.
        if (favorites) {
            if (found >= 0) {
                saved.remove(found);
            }
            items.remove(position);
            notifyItemRemoved(position);
        } else if (found < 0) {
            saved.add(item);
        }
        // The whole list is rewritten every time, and the toast shows even when nothing changed.
        store.putString(categoryId, AppUtils.toJsonString(saved));
        Toast.makeText(activity, R.string.favorites, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView logo;
        public final ImageView favorite;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.channel_name);
            logo = view.findViewById(R.id.channel_logo);
            favorite = view.findViewById(R.id.channel_favorite);
        }
    }
}
