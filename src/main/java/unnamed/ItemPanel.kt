/*
 * onItemsChanged runs the listener on the calling thread, or does nothing when it is null. The
 * items list starts empty and is final but mutable.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * A list panel: the items its adapter shows, the prefix a single blank result is shown with, and
 * a listener told when the items have changed.
 */
class ItemPanel(
    @JvmField val adapter: RecyclerView.Adapter<*>,
    @JvmField val prefix: String?,
    @JvmField val listener: Runnable?,
) {
    @JvmField val items = ArrayList<Any?>()

    fun onItemsChanged() {
        listener?.run()
    }
}
