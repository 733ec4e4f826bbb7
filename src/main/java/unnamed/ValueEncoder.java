/*
 * One shared INSTANCE; each call wraps the path in a new ProtoValue.
 */
package unnamed;

/** Encodes document paths as reference values. */
public final class ValueEncoder {
    public static final ValueEncoder INSTANCE = new ValueEncoder();

    public ProtoValue encodeValue(ResourcePath path) {
        return new ProtoValue(path);
    }
}
