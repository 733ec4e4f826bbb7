/*
 * The preferences file is named after the app's package and opened in private mode, so any context
 * of the app reaches the same file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preferences file, the same one {@link PrefsStore} reads. */
public final class SharedPrefs {
    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
