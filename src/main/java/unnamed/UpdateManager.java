/*
 * Each manager opens its own UpdateSession at construction, so the store lookup runs then;
 * listeners is a plain HashSet with no locking in this class.
 */
package unnamed;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/** The in-app update manager: its session with the store's update service and the state listeners. */
public final class UpdateManager {
    public final Context context;
    public final UpdateSession session;
    public final Set<Object> listeners = new HashSet<>();

    public UpdateManager(Context context) {
        this.context = context;
        this.session = new UpdateSession(context);
    }
}
