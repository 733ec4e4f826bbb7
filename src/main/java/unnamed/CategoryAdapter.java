/*
 * Shows a list of categories, each a HashMap, as cards in a RecyclerView. Each card shows a name
 * and a logo, which is an image or a coloured text badge, depending on which entries the map
 * holds. The card at selectedPosition gets a different background colour. A click is handed to a
 * CategoryClickListener that holds the adapter, the holder and that row's map.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixviren.tv.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class CategoryAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Holds one HashMap per row, and may be replaced wholesale; getItemCount treats null as an
     * empty list.
     */
    public ArrayList items = new ArrayList();
    public CategoryListener listener;
    public final Handler handler;
    /**
     * Starts at 0, so the first row is highlighted until this is changed.
     */
    public int selectedPosition;

    public CategoryAdapter(FragmentActivity fragmentActivity) {
        this.selectedPosition = 0;
        this.context = fragmentActivity;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        try {
            HashMap item = (HashMap) this.items.get(position);
            View cardView = categoryViewHolder.cat_parent;
            TextView nameText = categoryViewHolder.cat_name;
            TextView logoText = categoryViewHolder.logo_text;
            ImageView logoImage = categoryViewHolder.cat_logo;
            // Visibility is reset on every bind because a recycled holder may still show the text
            // badge of an earlier item.
            logoText.setVisibility(8);
            logoImage.setVisibility(0);
            nameText.setText(AppUtils.getStringOr(item, Strings.J(""), ""));
            // The nested lookup supplies the default for the outer one, so a second entry is used
            // when the first gives nothing.
            AppUtils.loadImage(this.context, AppUtils.getStringOr(item, Strings.J(""), AppUtils.getStringOr(item, Strings.J(""), "")), logoImage);
            // a text logo replaces the image when both of its entries are present
            if (item.containsKey(Strings.J("")) && item.containsKey(Strings.J(""))) {
                logoText.setVisibility(0);
                logoImage.setVisibility(8);
                try {
                    // Color.parseColor throws IllegalArgumentException on text it cannot parse;
                    // catching it leaves the badge without that background but still sets its
                    // text.
                    AppUtils.setRoundedBackground(logoText, 20, Color.parseColor(AppUtils.getStringOr(item, Strings.J(""), "")));
                } catch (IllegalArgumentException ignored) {
                }
                logoText.setText(AppUtils.getStringOr(item, Strings.J(""), ""));
            }
            logoText.setClipToOutline(true);
            nameText.setClipToOutline(true);
            logoImage.setClipToOutline(true);
            // The normal colour is applied on every bind, before the highlight check, so that a
            // recycled card that was once selected loses its highlight.
            AppUtils.setRoundedBackground(cardView, 10, AppUtils.getColorCompat(this.context.getResources(), R.color.color_bar));
            // highlight the selected category
            if (position == this.selectedPosition) {
                AppUtils.setRoundedBackground(cardView, 10, AppUtils.getColorCompat(this.context.getResources(), R.color.mellow));
            }
            // A new listener is set on each bind so that it refers to this row's map and holder.
            cardView.setOnClickListener(new CategoryClickListener(this, categoryViewHolder, item, 0));
        } catch (Exception ignored) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent gives a view with no layout params; they are set to match
        // the parent (-1) in both directions below.
        View view = ((LayoutInflater) this.context.getSystemService(Strings.J(""))).inflate(R.layout.custom_cats, (ViewGroup) null);
        CategoryViewHolder categoryViewHolder = new CategoryViewHolder(view);
        try {
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.cat_parent_parent);
            categoryViewHolder.cat_parent = (CardView) view.findViewById(R.id.cat_parent);
            categoryViewHolder.cat_name = (TextView) view.findViewById(R.id.cat_name);
            categoryViewHolder.logo_text = (TextView) view.findViewById(R.id.logo_text);
            categoryViewHolder.cat_logo = (ImageView) view.findViewById(R.id.cat_logo);
            linearLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        } catch (Exception ignored) {
        }
        return categoryViewHolder;
    }
}
