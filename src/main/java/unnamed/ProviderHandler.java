/*
 * Callback interface handed a DeferredProvider once that provider becomes available.
 */
package unnamed;

/** Told when a provider that may arrive later is there. */
public interface ProviderHandler {
    void handle(DeferredProvider provider);
}
