package unnamed;

import java.util.HashMap;

/** The pending tasks of a sync, by tag. */
public final class TaskMap extends HashMap<String, Object> {
}
