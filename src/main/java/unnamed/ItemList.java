package unnamed;

import java.util.ArrayList;

/**
 * A bare holder that its users read as a list: of(item) holds one item, EMPTY none.
 */
public final class ItemList extends ItemListBase {
    public static final ItemListBase EMPTY = new ItemList();

    public final ArrayList items = new ArrayList<>();

    /** A list of the one item. */
    public static ItemList of(Object item) {
        ItemList list = new ItemList();
        list.items.add(item);
        return list;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public Object get(int index) {
        return items.get(index);
    }
}
