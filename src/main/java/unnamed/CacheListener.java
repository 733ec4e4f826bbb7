package unnamed;

/** Told when a resource in use is released. */
public interface CacheListener {
    void onReleased(Object key, CacheValue value);
}
