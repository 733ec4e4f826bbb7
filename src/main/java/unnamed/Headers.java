/*
 * Typed wrapper over StringValues; both arguments go straight to the superclass.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/** The headers of a message. */
public final class Headers extends StringValues {
    public Headers(Map<String, List<String>> values, boolean caseInsensitiveName) {
        super(values, caseInsensitiveName);
    }
}
