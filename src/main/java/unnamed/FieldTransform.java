/*
 * Pairs a field path with the transform operation applied to that field; both are fixed at
 * construction.
 */
package unnamed;

/** A transform of one field. */
public final class FieldTransform {
    public final FieldPath fieldPath;
    public final TransformOperation operation;

    public FieldTransform(FieldPath fieldPath, TransformOperation operation) {
        this.fieldPath = fieldPath;
        this.operation = operation;
    }
}
