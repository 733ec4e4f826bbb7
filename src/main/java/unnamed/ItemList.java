package unnamed;

import java.util.ArrayList;

/**
 * A bare holder. Callers change items directly, with no synchronization.
 */
public final class ItemList {
    public final ArrayList items = new ArrayList<>();
}
