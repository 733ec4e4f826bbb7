/*
 * Hooks the bottom navigation so that each tab selection replaces the placeholder's fragment, then
 * selects the requested tab.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixviren.tv.app.R;

/** Shows the fragment of the chosen bottom-navigation tab in the main screen's placeholder. */
public final class FragmentSwitcher {
    public static void select(FragmentManager manager, BottomNavigationView navigation, int itemId) {
        // The listener is set before any selection below, so a changed selection already reaches
        // it.
        navigation.setOnNavigationItemSelectedListener(item -> {
            show(manager, item.getItemId());
            return true;
        });
        // An id missing from the menu falls back to the live TV tab.
        if (navigation.getMenu().findItem(itemId) == null) {
            itemId = R.id.live_tv;
        }
        // The fragment is shown once either way: directly when the tab is already selected, or
        // through the listener when the selection changes.
        if (navigation.getSelectedItemId() == itemId) {
            show(manager, itemId);
        } else {
            navigation.setSelectedItemId(itemId);
        }
    }

    /**
     * Each call makes a new fragment; any id other than matches, movies or series shows live TV.
     */
    static void show(FragmentManager manager, int itemId) {
        Fragment fragment;
        if (itemId == R.id.matches) {
            fragment = new MatchesFragment();
        } else if (itemId == R.id.movies) {
            fragment = new MoviesFragment();
        } else if (itemId == R.id.series) {
            fragment = new SeriesFragment();
        } else {
            fragment = new LiveTvFragment();
        }
        // commitAllowingStateLoss lets the swap run even after the activity has saved its state,
        // at the cost of losing it if that state is restored.
        manager.beginTransaction().replace(R.id.fragment_placeholder, fragment).commitAllowingStateLoss();
    }
}
