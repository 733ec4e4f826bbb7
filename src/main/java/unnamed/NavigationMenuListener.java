/*
 * Callback pair for a MenuBuilder-based menu; selection returns a boolean, and closing returns
 * nothing.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/** Told of a navigation menu's events: an item picked, the menu closed. */
public interface NavigationMenuListener {
    void onMenuClosed(MenuBuilder menu);

    boolean onNavigationItemSelected(MenuBuilder menu, MenuItem item);
}
