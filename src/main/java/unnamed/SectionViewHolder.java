package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixviren.tv.app.R;

/** A tile of a home section. */
public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public final MenuAdapter2 adapter;
    public final TextView titleView;
    public final ImageView iconView;
    public final View container;

    public SectionViewHolder(MenuAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.titleView = view.findViewById(R.id.item_title);
        this.iconView = view.findViewById(R.id.item_icon);
        this.container = view.findViewById(R.id.item_container);
    }
}
