/*
 * Holds a strip card's views. The constructor only wraps the root view, so all four view fields
 * stay null until something assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A card of the category strip: its name, its logo image or text badge. */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public View cat_parent;
    public TextView cat_name;
    public TextView logo_text;
    public ImageView cat_logo;

    public CategoryViewHolder(View view) {
        super(view);
    }
}
