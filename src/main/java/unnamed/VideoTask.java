/*
 * tasks is static, so one map is shared by all instances; ConcurrentHashMap rejects null keys and
 * values.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** An ad-video download under way; the running ones are kept by key. */
public class VideoTask {
    public static final Map<Object, VideoTask> tasks = new ConcurrentHashMap<>();
    public VideoSource source;
}
