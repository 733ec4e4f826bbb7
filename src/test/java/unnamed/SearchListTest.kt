/*
 * Tests MultiTypeHolder as the data callback behind a SearchListController, and the
 * first-strong-character rule of TextDirectionHeuristics. Items is an adapter with no rows; its
 * observer counts change notifications, so the test sees how often each update refreshed the list.
 * After each step the test checks the loading view's visibility and the controller's shownItems
 * and allItems.
 */
package unnamed

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** MultiTypeHolder's search-list role and its text-direction check (TextDirectionHeuristics). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchListTest {
    private class Items : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Raised by the observer for both whole-list and range changes, so it counts refreshes of
         * either kind.
         */
        var changes = 0
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = 0
    }

    @Test
    fun updatesRefreshTheList() {
        val adapter = Items()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { adapter.changes++ }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { adapter.changes++ }
        })
        val loading = View(RuntimeEnvironment.getApplication())
        val controller = SearchListController(adapter, loading, 1)
        val callback = MultiTypeHolder(controller, 0)

        // The trailing query marker is dropped; the loading view stays until maxLoads loads came in.
        callback.updateItems(mutableListOf("a", "b", mapOf("" to "query")), false)
        assertEquals(listOf("a", "b"), controller.shownItems)
        assertEquals(View.VISIBLE, loading.visibility)
        // Items all known already are not added again.
        callback.updateItems(mutableListOf("b"), false)
        assertEquals(listOf("a", "b"), controller.allItems)
        assertEquals(View.GONE, loading.visibility)
        // One refresh per update call, even though the second call added nothing new.
        assertEquals(2, adapter.changes)

        // Active: a load replaces both lists, a text change clears the items.
        callback.active = true
        callback.updateItems(mutableListOf("c"), false)
        assertEquals(listOf("c"), controller.shownItems)
        callback.onTextChanged("x")
        assertTrue(controller.allItems.isEmpty())
        // Two more refreshes: the load in active mode and the text change each refresh the list
        // once.
        assertEquals(4, adapter.changes)
    }

    @Test
    fun textDirectionFollowsTheFirstStrongCharacter() {
        // The digits and space are not strong characters, so the first strong one is a
        // right-to-left letter and wins over the LTR default.
        assertTrue(TextDirectionHeuristics.FIRSTSTRONG_LTR.isTextRtl("12 \u0645\u0631\u062d\u0628\u0627 abc", 10))
        // The first strong character is a Latin letter, which overrides the RTL default.
        assertFalse(TextDirectionHeuristics.FIRSTSTRONG_RTL.isTextRtl("123 abc", 7))
        // With no strong character, or no algorithm, the heuristic's flag answers.
        assertTrue(TextDirectionHeuristics.FIRSTSTRONG_RTL.isTextRtl("123", 3))
        // The plain LTR heuristic answers false whatever the text contains.
        assertFalse(TextDirectionHeuristics.LTR.isTextRtl("\u0645", 1))
    }
}
