/*
 * Invalidates the fragment's root view so that it redraws at the next frame.
 */
package unnamed;

import android.view.View;

/** Redraws a screen's view on the UI thread; the mode tells what asked for it. */
public final class ScreenRefresh implements Runnable {
    public final ScreenFragment fragment;
    public final int mode;

    public ScreenRefresh(ScreenFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        View view = fragment.getView();
        // The view is null before onCreateView returns or after it is destroyed; then nothing
        // happens.
        if (view != null) {
            view.invalidate();
        }
    }
}
