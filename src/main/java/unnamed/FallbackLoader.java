/*
 * Exposes one shared instance of a loader that keeps no state.
 */
package unnamed;

/** The loader whose data is the model itself. */
public final class FallbackLoader implements DataLoader {
    public static final FallbackLoader INSTANCE = new FallbackLoader();
}
