/*
 * Titles each tab with the string at its position in a resource array.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixviren.tv.app.R;

/** Titles the match-details tabs (kind 12) from the app's tab names. */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public TabConfigurator(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // The array is read again for every tab, and a position past its end throws, so the
        // adapter must have no more pages than the array has names.
        tab.setText(tab.parent.getResources().getStringArray(R.array.match_tabs)[position]);
    }
}
