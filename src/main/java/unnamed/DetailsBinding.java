/*
 * Looks up four views under the root once, at construction, and keeps them as plain Object
 * references. An id that is not found leaves its field null.
 */
package unnamed;

import android.view.View;

import com.ixviren.tv.app.R;

/** The match-details views that the loader shows or fills: the card, the countdown row, the tabs and pager. */
public final class DetailsBinding {
    public final Object card;
    public final Object timeRow;
    public final Object pager;
    public final Object tabs;

    public DetailsBinding(View root) {
        card = root.findViewById(R.id.card);
        timeRow = root.findViewById(R.id.timeRow);
        pager = root.findViewById(R.id.pager);
        tabs = root.findViewById(R.id.tabs);
    }
}
