package unnamed;

/** An item of a source list; DEFAULT_LIST is the list used when no item is given. */
public class SourceItem {
    public static ItemList DEFAULT_LIST;
}
