/*
 * Keeps a TabLayout in step with a ViewPager2: scroll offsets slide the indicator, and a settled
 * page selects its tab.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Moves a TabLayout's indicator and selection with the pager. */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final TabLayout tabs;

    public PageChangeCallback(TabLayout tabs) {
        this.tabs = tabs;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // false leaves the selected tab view alone while dragging; true moves the indicator by the
        // fractional offset.
        tabs.setScrollPosition(position, positionOffset, false, true);
    }

    @Override
    public void onPageSelected(int position) {
        // Skips reselecting the tab already chosen, and skips a page index past the tab count,
        // where getTabAt would give null.
        if (tabs.getSelectedTabPosition() != position && position < tabs.getTabCount()) {
            tabs.selectTab(tabs.getTabAt(position));
        }
    }
}
