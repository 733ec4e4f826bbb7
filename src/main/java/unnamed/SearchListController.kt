/*
 * Holds a result list's shown and loaded items together with the adapter to notify.
 * notifyListReplaced redraws everything, while notifyListUpdated rebinds only the current
 * positions.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A search result list: the items shown and all items loaded, the adapter showing them, and the
 * loading view hidden once maxLoads loads have come in.
 */
class SearchListController(
    @JvmField val adapter: RecyclerView.Adapter<*>,
    @JvmField val loadingView: View,
    @JvmField val maxLoads: Int,
) {
    @JvmField val shownItems: MutableList<Any?> = ArrayList()
    @JvmField val allItems: MutableList<Any?> = ArrayList()
    @JvmField var loadCount = 0

    fun notifyListReplaced() = adapter.notifyDataSetChanged()

    /**
     * Only positions 0 to size-1 are rebound; inserts and removals are not signalled.
     */
    fun notifyListUpdated() = adapter.notifyItemRangeChanged(0, shownItems.size)

    companion object {
        /** Whether the list ends with the marker item: a map holding the (hidden) query key. */
        @JvmStatic
        fun hasTrailingMarker(controller: SearchListController, list: MutableList<Any?>): Boolean =
            (list.lastOrNull() as? Map<*, *>)?.containsKey(Strings.decode("")) == true
    }
}
