/*
 * Holds one shared immutable list with a single DefaultEntry, made once when the class loads;
 * all() returns that same list on every call.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** The registered markers: the single DefaultEntry. */
public final class EntryMarkers {
    private static final List<EntryMarker> ALL = Collections.singletonList(new DefaultEntry());

    private EntryMarkers() {}

    public static List<EntryMarker> all() {
        return ALL;
    }
}
