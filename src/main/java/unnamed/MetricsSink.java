/*
 * Implementations receive, for each store call, the reporting source, its MetricsKey and the
 * AnalyticsResponse.
 */
package unnamed;

/** Stores a metric of a source under its key. */
public interface MetricsSink {
    void store(Object source, MetricsKey key, AnalyticsResponse response);
}
