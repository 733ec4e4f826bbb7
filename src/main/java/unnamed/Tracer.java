/*
 * begin does nothing, and instance is one shared object.
 */
package unnamed;

/** Marks where traced work begins; tracing is off here, so nothing is recorded. */
public final class Tracer {
    public static final Tracer instance = new Tracer();

    public static void begin() {
    }
}
