package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The options of a pipeline stage, by name; equal when their values are equal. */
public final class SequentialStartupLoader {
    public final Map<String, Object> values;

    public SequentialStartupLoader(Map<String, Object> values) {
        this.values = new HashMap<>(values);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SequentialStartupLoader && values.equals(((SequentialStartupLoader) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
