/*
 * get is synchronized, so concurrent first calls build only one UpdateManager, and later calls
 * return that same one, typed as Object.
 */
package unnamed;

/** Makes the update manager once, for the held context. */
public final class AppContextProvider {
    public final ContextHolder contextHolder;
    private UpdateManager manager;

    public AppContextProvider(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    public synchronized Object get() {
        if (manager == null) {
            manager = new UpdateManager(contextHolder.context);
        }
        return manager;
    }
}
