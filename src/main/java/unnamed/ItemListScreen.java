/*
 * refresh only redraws what the list already holds. selectedItems belongs to each instance, unlike
 * a static list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A list screen whose items a list callback replaces; the items picked in it are kept in selectedItems. */
public class ItemListScreen extends ListFragment {
    public final ArrayList selectedItems = new ArrayList();

    /** Shows the items as they are now. */
    @Override
    public void refresh() {
        reload();
    }

    /** Whether the list ends with the marker item: a map holding the (hidden) query key. */
    public static boolean endsWithPlaceholder(ItemListScreen screen, List list) {
        // The emptiness check guards the index, and instanceof guards the cast. An empty list, or
        // a last item that is not a Map, gives false.
        return !list.isEmpty() && list.get(list.size() - 1) instanceof Map
                && ((Map) list.get(list.size() - 1)).containsKey(Strings.get(""));
    }
}
