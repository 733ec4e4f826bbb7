/*
 * Wraps a metric's name as the final key a MetricsSink stores it under.
 */
package unnamed;

/** The key a metric is stored under. */
public final class MetricsKey {
    public final String name;

    public MetricsKey(String name) {
        this.name = name;
    }
}
