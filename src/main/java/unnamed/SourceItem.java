/*
 * DEFAULT_LIST is the single shared ItemList.EMPTY. value starts as null.
 */
package unnamed;

/** An item an ItemSource yields. With no item, a source holds the default list: none. */
public class SourceItem {
    public static final ItemList DEFAULT_LIST = (ItemList) ItemList.EMPTY;

    public Object value;
}
