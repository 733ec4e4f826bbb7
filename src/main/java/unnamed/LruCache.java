package unnamed;

import java.util.ArrayDeque;

/** A pool of reusable keys, holding at most 20 (keys offered beyond that are dropped). */
public class LruCache {
    private static final int MAX_SIZE = 20;
    private final ArrayDeque<Object> pool = new ArrayDeque<>(MAX_SIZE);

    /** Gives a key back to the pool. */
    public void offer(Object key) {
        if (pool.size() < MAX_SIZE) {
            pool.offer(key);
        }
    }
}
