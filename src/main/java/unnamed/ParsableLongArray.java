/*
 * Adds no behaviour to ParsableBytes; only its type differs.
 */
package unnamed;

/** The second copy of the box reader, used by ChunkIterator's second mode. */
public final class ParsableLongArray extends ParsableBytes {
    public ParsableLongArray(byte[] bytes) {
        super(bytes);
    }
}
