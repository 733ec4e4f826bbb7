/*
 * Binds a list of item maps to grid cells in a RecyclerView. Each holder looks up the picture and
 * title views once, so binding only sets the text, starts the image load and installs a click
 * handler. Items are read by a raw cast to HashMap, with "" passed to AppUtils.getStringOr as the
 * fallback for both fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixviren.tv.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/** The grid of a list or search screen: each item's picture and title; a click opens the item. */
public final class ItemGridAdapter extends RecyclerView.Adapter<ItemGridAdapter.Holder> {
    public final Fragment owner;
    public final ArrayList items;

    public ItemGridAdapter(Fragment owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the view itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HashMap item = (HashMap) items.get(position);
        holder.title.setText(AppUtils.getStringOr(item, Strings.get(""), ""));
        // requireContext throws if the fragment is no longer attached when a row binds.
        AppUtils.loadImage(owner.requireContext(), AppUtils.getStringOr(item, Strings.get(""), ""), holder.image);
        // The lambda captures this position's map, so a recycled holder gets a new listener on
        // every bind.
        holder.itemView.setOnClickListener(view -> ListFragment.openItem(owner, item));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.item_image);
            title = view.findViewById(R.id.item_title);
        }
    }
}
