/*
 * Holds the event store and the metrics store, both fixed at construction and typed Object.
 */
package unnamed;

/** Sends stored events: its event store and its metrics store. */
public final class UploadWorker {
    public final Object eventStore;
    public final Object metricsStore;

    public UploadWorker(Object eventStore, Object metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
