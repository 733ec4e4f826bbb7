/*
 * Both methods write under one fixed tag, at android.util.Log's debug and warning levels.
 */
package unnamed;

import android.util.Log;

/** OneSignal's debug and warning log. */
public class LogHelper {
    public static void debug(String message) {
        Log.d("OneSignal", message);
    }

    public static void warn(String message) {
        Log.w("OneSignal", message);
    }
}
