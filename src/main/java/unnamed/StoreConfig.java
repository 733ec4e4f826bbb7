/*
 * One immutable setting: batchLimit caps the events a single load returns.
 */
package unnamed;

/** The event store's settings: how many events one load returns at most. */
public final class StoreConfig {
    public final int batchLimit;

    public StoreConfig(int batchLimit) {
        this.batchLimit = batchLimit;
    }
}
