package unnamed;

/** Kind 18: the app-update service factory, from the context and service providers. */
public final class IndexedFactory {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedFactory(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
