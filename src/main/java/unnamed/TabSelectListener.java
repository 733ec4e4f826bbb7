/*
 * Moves the pager to the selected tab's page with a smooth scroll. Unselect and reselect do
 * nothing, so tapping the current tab leaves the pager where it is.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Turns the pager to the selected tab's page. */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final ViewPager2 pager;
    public final int kind;

    public TabSelectListener(ViewPager2 pager, int kind) {
        this.pager = pager;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position is used as the page index, so tab order must match page order.
        pager.setCurrentItem(tab.getPosition(), true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
