package unnamed;

/** A resource handed out by the cache, with the key and listener told when it is released. */
public final class CacheValue {
    public final CachedResource resource;
    public final boolean cacheable;
    public final boolean recyclable;
    public final Object key;
    public final CacheListener listener;

    public CacheValue(CachedResource resource, boolean cacheable, boolean recyclable, Object key, CacheListener listener) {
        this.resource = resource;
        this.cacheable = cacheable;
        this.recyclable = recyclable;
        this.key = key;
        this.listener = listener;
    }
}
