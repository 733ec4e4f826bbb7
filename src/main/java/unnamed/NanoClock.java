/*
 * Puts System.nanoTime behind an overridable method; its readings only suit measuring elapsed
 * time.
 */
package unnamed;

/** The system's monotonic clock. */
public class NanoClock {
    public long nanoTime() {
        return System.nanoTime();
    }
}
