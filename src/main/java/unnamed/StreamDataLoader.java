/*
 * Stores the converter that a byte-array data loader reads through.
 */
package unnamed;

/** Loads the data of a byte-array model through its converter. */
public final class StreamDataLoader implements DataLoader {
    public final Persistence converter;

    public StreamDataLoader(Persistence converter) {
        this.converter = converter;
    }
}
