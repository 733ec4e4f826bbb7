package unnamed;

/** Keeps the counts of dropped events. */
public interface MetricsStore {
}
