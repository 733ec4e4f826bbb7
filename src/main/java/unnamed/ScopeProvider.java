/*
 * Carries two final objects, values and key, and a call field that stays null until something
 * assigns it.
 */
package unnamed;

/**
 * A configuration lookup: the map of flattened values and the key asked for. Also the callback hop of
 * a Retrofit call whose callbacks run on an executor: that call.
 */
public final class ScopeProvider {
    public final Object values;
    public final Object key;
    public Object call;

    public ScopeProvider(Object values, Object key) {
        this.values = values;
        this.key = key;
    }
}
