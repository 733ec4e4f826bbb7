package unnamed;

/** The end of a garbage collection run. */
public final class GcResult {
}
