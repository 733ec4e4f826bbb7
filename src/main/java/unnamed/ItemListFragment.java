/*
 * sharedItems is static, so every instance reads the same list.
 */
package unnamed;

import java.util.ArrayList;

/** A list screen showing the items a list callback shares (sharedItems) rather than a source of its own. */
public class ItemListFragment extends ListFragment {
    public static final ArrayList sharedItems = new ArrayList();

    @Override
    public void refresh() {
        reloadItems();
    }

    /** Shows the shared items in place of its own. */
    public void reloadItems() {
        // Clearing and then calling addAll copies the shared list, so later edits to sharedItems
        // show only after the next reload.
        items.clear();
        items.addAll(sharedItems);
        reload();
    }
}
