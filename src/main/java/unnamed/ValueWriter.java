/*
 * Deferred write: it holds a serializer and a value, then on write encodes the value with the
 * serializer's encoder, writes the result to the target stream and flushes it.
 */
package unnamed;

public final class ValueWriter implements WriteOperation {

    public final ValueSerializer serializer;

    public final Object value;

    public ValueWriter(ValueSerializer serializer, Object value) {
        this.serializer = serializer;
        this.value = value;
    }

    @Override
    public final void write(WriteTarget target) {
        target.stream.writeValue(this.serializer.encoder.encode(this.value));
        target.stream.flush();
    }
}
