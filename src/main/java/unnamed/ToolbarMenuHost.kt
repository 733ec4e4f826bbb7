/*
 * Pairs a toolbar, held inside ToolbarWrapper, with the window callback; both are fixed at
 * construction.
 */
package unnamed

import android.view.Window
import androidx.appcompat.widget.Toolbar

/** A toolbar action bar: the toolbar and the window callback its menu events go to. */
class ToolbarMenuHost(@JvmField val toolbarWrapper: ToolbarWrapper, @JvmField val windowCallback: Window.Callback) {
    class ToolbarWrapper(@JvmField val toolbar: Toolbar)
}
