/*
 * Holds a logger, an intent filter and a context. All three are final and set together, so a
 * registry's filter and context never change after construction.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

/** Where listeners of app-update install status broadcasts are kept, with the filter of those broadcasts. */
public final class InstallStatusRegistry {
    public final TaggedLogger logger;
    public final IntentFilter filter;
    public final Context context;

    public InstallStatusRegistry(TaggedLogger logger, IntentFilter filter, Context context) {
        this.logger = logger;
        this.filter = filter;
        this.context = context;
    }
}
