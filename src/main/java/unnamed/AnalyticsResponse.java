/*
 * A single final field holding whatever value the write returned.
 */
package unnamed;

/** The answer a metrics write records. */
public final class AnalyticsResponse {
    public final Object value;

    public AnalyticsResponse(Object value) {
        this.value = value;
    }
}
