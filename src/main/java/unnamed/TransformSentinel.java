/*
 * Adds only the name that identifies this sentinel to what FieldValueSentinel provides.
 */
package unnamed;

/** Sets the field to the time the backend writes it. */
public final class TransformSentinel extends FieldValueSentinel {
    @Override
    public String methodName() {
        return "FieldValue.serverTimestamp";
    }
}
