/*
 * Fetch contract: loadData delivers its data through the callback, and cancel and cleanup end the
 * load.
 */
package unnamed;

/** Fetches the data of one load, handing it to a callback. */
public interface ResourceFetcher {
    Class getDataClass();

    void cleanup();

    void cancel();

    void loadData(LoadPriority priority, FetchCallback callback);

    int getDataSource();
}
