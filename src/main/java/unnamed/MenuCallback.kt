/*
 * Two hooks for a MenuBuilder menu, called as it opens or closes.
 */
package unnamed

import androidx.appcompat.view.menu.MenuBuilder

/** Told when a toolbar's menu closes or opens. */
interface MenuCallback {
    fun onMenuClosed(menu: MenuBuilder, z: Boolean)
    fun onMenuOpened(menu: MenuBuilder): Boolean
}
