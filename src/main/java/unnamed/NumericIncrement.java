/*
 * Implements an increment transform: computeBaseValue picks the starting number, and
 * applyToLocalView adds the operand, which must hold a Number.
 */
package unnamed;

/** Adds an operand to a number; a field that is no number counts as 0. */
public final class NumericIncrement implements TransformOperation {
    public final ProtoValue operand;

    public NumericIncrement(ProtoValue operand) {
        this.operand = operand;
    }

    @Override
    public ProtoValue computeBaseValue(ProtoValue currentValue) {
        // An absent field or a non-number value becomes a Long 0.
        return currentValue != null && currentValue.value instanceof Number ? currentValue : new ProtoValue(0L);
    }

    @Override
    public ProtoValue applyToLocalView(ProtoValue previousValue) {
        Number base = (Number) computeBaseValue(previousValue).value;
        Number add = (Number) operand.value;
        // Two Longs add as a long, so 5 + 3 gives 8, and a sum past Long.MAX_VALUE wraps around;
        // any double gives a double, so 5 + 0.5 gives 5.5.
        if (base instanceof Long && add instanceof Long) {
            return new ProtoValue(base.longValue() + add.longValue());
        }
        return new ProtoValue(base.doubleValue() + add.doubleValue());
    }
}
