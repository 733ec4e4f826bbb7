/*
 * Holds an event destination with value equality, comparing the extras by their content.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/** Where events go: the backend's name, the priority and the backend's extras. */
public final class EventContext {
    public final String name;
    public final Priority priority;
    public final byte[] extras;

    public EventContext(String name, Priority priority, byte[] extras) {
        this.name = name;
        this.priority = priority;
        this.extras = extras;
    }

    /**
     * Starts a PageFetch builder with its priority preset to DEFAULT, so a builder that never sets
     * a priority still carries DEFAULT.
     */
    public static PageFetch builder() {
        PageFetch builder = new PageFetch();
        builder.priority = Priority.DEFAULT;
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Arrays.equals compares extras element by element, so two contexts whose separate arrays
        // hold equal bytes are equal; name must not be null here.
        return other instanceof EventContext && name.equals(((EventContext) other).name)
                && priority == ((EventContext) other).priority && Arrays.equals(extras, ((EventContext) other).extras);
    }

    @Override
    public int hashCode() {
        // Hashes extras by content as well, which keeps hashCode consistent with equals.
        return Objects.hash(name, priority) * 31 + Arrays.hashCode(extras);
    }
}
