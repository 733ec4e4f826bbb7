/*
 * Wraps a stage's named options as a value that can serve as a hash key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The options of a pipeline stage, by name; equal when their values are equal. */
public final class StageOptions {
    public final Map<String, Object> values;

    public StageOptions(Map<String, Object> values) {
        // The copy lets the caller's map change without touching this object, but any change made
        // through values alters hashCode.
        this.values = new HashMap<>(values);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StageOptions && values.equals(((StageOptions) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
