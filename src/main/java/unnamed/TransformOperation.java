package unnamed;

/** A change the backend makes to a field's value (for example an increment). */
public interface TransformOperation {
    /** The value the transform must start from if it is retried, or null when it needs none. */
    ProtoValue computeBaseValue(ProtoValue currentValue);

    /** The value shown locally until the backend answers. */
    ProtoValue applyToLocalView(ProtoValue previousValue);
}
