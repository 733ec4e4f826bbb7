/*
 * Supplies ViewPager2 with one fragment per tab, built when the pager asks for a position; the
 * count of 3 bounds those positions.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** The match-details tabs: the match info rows, the line-up and the standings. */
public final class LineupPagerAdapter extends FragmentStateAdapter {
    public LineupPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 0, and any position other than 1 or 2, gives the match info page; another tab
        // needs a branch here and a larger count below.
        if (position == 1) {
            return new LineupFragment();
        } else if (position == 2) {
            return new RankFragment();
        }
        return new MatchInfoFragment();
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
