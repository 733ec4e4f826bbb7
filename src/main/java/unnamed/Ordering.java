package unnamed;

import java.util.Objects;

/** One sort key of an OrderBy: an expression and a direction. */
public final class Ordering {
    public final OrderExpression expression;
    public final Direction direction;

    public Ordering(FieldPath expression, Direction direction) {
        this.expression = expression;
        this.direction = direction;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Ordering && expression.equals(((Ordering) o).expression) && direction == ((Ordering) o).direction;
    }

    @Override
    public int hashCode() {
        return Objects.hash(expression, direction);
    }
}
