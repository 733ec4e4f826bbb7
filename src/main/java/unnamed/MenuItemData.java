/*
 * A plain mutable holder; id and icon default to 0, and title to null.
 */
package unnamed;

/** One bottom-navigation tab: its id, icon and title. */
public final class MenuItemData {
    public int id;
    public int icon;
    public String title;
}
