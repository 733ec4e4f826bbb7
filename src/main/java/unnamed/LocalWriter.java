/*
 * Keeps the write context it is given, typed Object, so readers cast it back.
 */
package unnamed;

/** The client side that writes locally: it holds the sync engine's write context. */
public final class LocalWriter {
    public final Object writeContext;

    public LocalWriter(WriteContext writeContext) {
        this.writeContext = writeContext;
    }
}
