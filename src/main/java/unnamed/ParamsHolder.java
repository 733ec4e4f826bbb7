/*
 * Holds one of two unrelated payloads, chosen by the constructor: a size spec, or a request with
 * extra values. The other form's fields are left null, so readers must know which form they hold.
 */
package unnamed;

/** A default size holding its spec; also a request's parameters with extra values to merge in. */
public final class ParamsHolder {
    public final ParamsSpec spec;

    public final Request request;
    public final StringValues extraValues;

    public ParamsHolder(ParamsSpec spec) {
        this.spec = spec;
        this.request = null;
        this.extraValues = null;
    }

    public ParamsHolder(Request request, StringValues extraValues) {
        this.spec = null;
        this.request = request;
        this.extraValues = extraValues;
    }
}
