/*
 * Declares the two outcomes of a fetch: the data arrived, or the fetch failed.
 */
package unnamed;

/** Receives the fetched data or the failure. */
public interface FetchCallback {
    void onDataReady(Object data);

    void onLoadFailed(Exception e);
}
