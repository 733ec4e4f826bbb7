/*
 * Keeps one context for file access.
 */
package unnamed;

import android.content.Context;

/** The channel screens' storage: the app context whose files they use. */
public final class StorageHelper {
    public final Context context;

    public StorageHelper(Context context) {
        // The application context is kept, so holding this doesn't keep an activity alive.
        this.context = context.getApplicationContext();
    }
}
