package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference to a resource in use, keeping the resource itself while it may be cached again. */
public final class CacheReference extends WeakReference<CacheValue> {
    public final Object key;
    public final boolean cacheable;
    public CachedResource resource;

    public CacheReference(Object key, CacheValue value, ReferenceQueue<? super CacheValue> queue) {
        super(value, queue);
        this.key = key;
        this.cacheable = value.cacheable;
        this.resource = value.cacheable ? value.resource : null;
    }
}
