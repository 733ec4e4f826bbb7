/*
 * Runnable that hides the helper's error view when run, whatever its stored value and kind;
 * because it changes a view, it must run on the main thread.
 */
package unnamed;

import android.view.View;

/** Kind 8: the stream has buffered enough (value is the percentage): the error view goes away. */
public final class PlaybackTask implements Runnable {
    public final PlaybackHelper helper;
    public final int value;
    public final int kind;

    public PlaybackTask(PlaybackHelper helper, int value, int kind) {
        this.helper = helper;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        helper.errorView.setVisibility(View.GONE);
    }
}
