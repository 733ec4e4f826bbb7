/*
 * Moves a ViewPager2 forward one page with a smooth scroll whenever perform runs; kind plays no
 * part in it.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** The "next page" accessibility command of a ViewPager2. */
public class NextPageCommand implements ViewCommand {
    public final Object target;
    public final int kind;

    public NextPageCommand(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean perform(View view) {
        ViewPager2 pager = (ViewPager2) target;
        // Nothing moves while user input is disabled, yet perform still reports true.
        if (pager.isUserInputEnabled()) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        }
        return true;
    }
}
