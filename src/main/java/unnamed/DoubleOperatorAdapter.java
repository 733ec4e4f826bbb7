/*
 * Adapts commons-lang3 operators by variant: 0 returns the input unchanged through identity, and
 * any other value uses nop, which returns 0.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;

public final class DoubleOperatorAdapter implements FailableDoubleUnaryOperator {
    public final int variant;

    public DoubleOperatorAdapter(int variant) {
        this.variant = variant;
    }

    @Override
    public final double applyAsDouble(double d) {
        switch (this.variant) {
            case 0:
                return FailableDoubleUnaryOperator.<RuntimeException>identity().applyAsDouble(d);
            default:
                return FailableDoubleUnaryOperator.<RuntimeException>nop().applyAsDouble(d);
        }
    }
}
