/*
 * After SPLASH_MILLIS, which is 1.5 seconds, the callback is told on AppUtils.mainHandler whether
 * the activity is still open.
 */
package unnamed;

import android.app.Activity;

/** The start-up sequence: the splash screen shows for a moment, then the callback moves the app on. */
public final class AppStartup {
    public static final long SPLASH_MILLIS = 1500;

    public static void init(Activity activity, DialogResultCallback onReady) {
        // isFinishing is checked only when the delay ends, so a screen closed during the splash
        // passes false.
        AppUtils.mainHandler.postDelayed(() -> onReady.showDialog(!activity.isFinishing()), SPLASH_MILLIS);
    }
}
