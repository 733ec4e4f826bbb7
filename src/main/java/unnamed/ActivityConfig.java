/*
 * Static only, since the private constructor blocks instances. The flag stays on the window until
 * it is cleared, so the screen stays lit while this activity is visible.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/** A channel screen keeps the display on while it is shown. */
public final class ActivityConfig {
    private ActivityConfig() {
    }

    public static void apply(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
