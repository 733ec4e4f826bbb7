/*
 * Carries one query object for a Resolver, fixed at construction.
 */
package unnamed;

/** What a resolver is asked for. */
public final class ResolveRequest {
    public final Object query;

    public ResolveRequest(Object query) {
        this.query = query;
    }
}
