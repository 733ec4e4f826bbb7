package unnamed;

/** A default size holding its spec. */
public final class ParamsHolder {
    public final ParamsSpec spec;

    public ParamsHolder(ParamsSpec spec) {
        this.spec = spec;
    }
}
