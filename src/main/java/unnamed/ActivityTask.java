/*
 * When run, it finishes the activity it holds. Because it is posted to a handler, the finish waits
 * until the current message has been handled.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

/** Posted after the player opened (kind 2): the screen that opened it closes. */
public final class ActivityTask implements Runnable {
    public final FragmentActivity activity;
    public final int kind;

    public ActivityTask(FragmentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
