/*
 * Gives each thread its own TypedValue slot, which reads null until that thread sets it.
 */
package unnamed;

import android.util.TypedValue;

/** The shared scratch value of resource reads, one per thread. */
public final class ResourcesHelper {
    public static final ThreadLocal<TypedValue> cache = new ThreadLocal<>();
}
