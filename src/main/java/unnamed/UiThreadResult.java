/*
 * Posts the callback to the activity's UI thread, where it always receives null; runOnUiThread
 * runs it at once when the caller is already on that thread.
 */
package unnamed;

import android.app.Activity;

/** Hands the web-player step of a channel screen to its callback on the activity's main thread. */
public final class UiThreadResult {
    private UiThreadResult() {
    }

    public static void post(Activity activity, ResultCallback callback) {
        activity.runOnUiThread(() -> callback.onResult(null));
    }
}
