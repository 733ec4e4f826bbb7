/*
 * Holds a shared empty map; Collections.emptyMap rejects puts with UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** Shared empty values. */
public final class Empty {
    public static final Map MAP = Collections.emptyMap();

    private Empty() {
    }
}
