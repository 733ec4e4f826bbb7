/*
 * Both roles share one object: Glide's LruCache supplies the size-bounded cache, and an ArrayDeque
 * sized for 20 is the key pool.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * Two uses: a least-recently-used cache of at most maxSize entries (Glide's, with get and put), and a
 * pool of reusable keys, holding at most 20 (keys offered beyond that are dropped).
 */
public class LruCache extends com.bumptech.glide.util.LruCache<Object, Object> {
    private static final int MAX_SIZE = 20;
    private final ArrayDeque<Object> pool = new ArrayDeque<>(MAX_SIZE);

    /** A key pool (its cache part holds nothing). */
    public LruCache() {
        this(0L);
    }

    /** A cache of at most maxSize entries. */
    public LruCache(long maxSize) {
        super(maxSize);
    }

    /** Gives a key back to the pool. */
    public void offer(Object key) {
        // A full pool drops the key silently, so the pool never grows past 20.
        if (pool.size() < MAX_SIZE) {
            pool.offer(key);
        }
    }
}
