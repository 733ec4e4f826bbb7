/*
 * Only methodName is overridden, and it returns the fixed name of the delete call.
 */
package unnamed;

/** Deletes the field it is set on. */
public final class DeleteSentinel extends FieldValueSentinel {
    @Override
    public String methodName() {
        return "FieldValue.delete";
    }
}
