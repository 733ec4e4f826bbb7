package unnamed;

/** A configuration lookup: the map of flattened values and the key asked for. */
public final class ScopeProvider {
    public final Object values;
    public final Object key;

    public ScopeProvider(Object values, Object key) {
        this.values = values;
        this.key = key;
    }
}
