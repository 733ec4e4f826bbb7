/*
 * Rebuilds a tab strip from a pager adapter's item count. Each tab is titled through the strategy,
 * and the tab of the pager's current page ends up selected. The adapter field must be set before
 * populateTabs is called.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** Keeps a TabLayout's tabs in step with a ViewPager2's pages (attached by TaskDispatcher kind 26). */
public final class TabMediator {
    public final TabLayout tabs;
    public final ViewPager2 pager;
    public final TabLayoutMediator.TabConfigurationStrategy strategy;
    public boolean attached;
    public RecyclerView.Adapter adapter;

    public TabMediator(TabLayout tabs, ViewPager2 pager, TabLayoutMediator.TabConfigurationStrategy strategy) {
        this.tabs = tabs;
        this.pager = pager;
        this.strategy = strategy;
    }

    /** One tab per page, titled by the strategy, the pager's page selected. */
    public void populateTabs() {
        // Clearing first lets populateTabs run again after the page count changes without leaving
        // duplicate tabs. With no adapter, the strip stays empty.
        tabs.removeAllTabs();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TabLayout.Tab tab = tabs.newTab();
            strategy.onConfigureTab(tab, i);
            // Each tab is added unselected, so building the strip neither moves the selection nor
            // fires selection listeners before the final pick below.
            tabs.addTab(tab, false);
        }
        if (adapter.getItemCount() > 0) {
            // Clamps the pager's page to the last tab: a pager on page 5 with 3 pages selects tab
            // 2.
            int current = Math.min(pager.getCurrentItem(), tabs.getTabCount() - 1);
            tabs.selectTab(tabs.getTabAt(current));
        }
    }
}
