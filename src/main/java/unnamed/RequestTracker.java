/*
 * Plain int counter of running requests, starting at zero.
 */
package unnamed;

/** Counts the requests that are still running. */
public final class RequestTracker {
    public int pendingCount;
}
