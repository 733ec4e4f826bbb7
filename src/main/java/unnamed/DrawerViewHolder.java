/*
 * Looks up a drawer row's title, icon and container views once when the holder is made, so binding
 * a recycled row needs no further lookups; it also keeps the adapter that made it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixviren.tv.app.R;

/** A row of the drawer's list: its title, icon and the view that takes the click. */
public class DrawerViewHolder extends RecyclerView.ViewHolder {
    public final MenuAdapter2 adapter;
    public final TextView titleView;
    public final ImageView iconView;
    public final View container;

    public DrawerViewHolder(MenuAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.titleView = view.findViewById(R.id.item_title);
        this.iconView = view.findViewById(R.id.item_icon);
        this.container = view.findViewById(R.id.item_container);
    }
}
