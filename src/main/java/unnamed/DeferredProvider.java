/*
 * Returns an untyped value, so callers cast it to the provider type they expect.
 */
package unnamed;

/** A provider that may arrive later: get gives it once it is there, else null. */
public interface DeferredProvider {
    Object get();
}
