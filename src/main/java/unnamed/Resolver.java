/*
 * Single method mapping a ResolveRequest and options to a result.
 */
package unnamed;

/** Answers a request with the given options. */
public interface Resolver {
    Object resolve(ResolveRequest request, ResolveOptions options);
}
