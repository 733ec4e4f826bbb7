/*
 * One static concurrent map, shared by every user of the class, that rejects null keys and values.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The ad-video preloads under way, by key. */
public class VideoTaskRegistry {
    public static final Map<Object, PreloadTask> entries = new ConcurrentHashMap<>();
}
