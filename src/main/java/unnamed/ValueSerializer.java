/*
 * Keeps one Encoder, fixed at construction, that maps a value to its byte array.
 */
package unnamed;

/** Turns values into bytes through its encoder. */
public final class ValueSerializer {
    public final Encoder encoder;

    public ValueSerializer(Encoder encoder) {
        this.encoder = encoder;
    }

    public interface Encoder {
        byte[] encode(Object value);
    }
}
