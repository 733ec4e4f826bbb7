/*
 * Pairs one FieldPath, stored as an OrderExpression, with a Direction; both are fixed.
 */
package unnamed;

/** One sort key: an expression and a direction. */
public final class Ordering {
    public final OrderExpression expression;
    public final Direction direction;

    public Ordering(FieldPath expression, Direction direction) {
        this.expression = expression;
        this.direction = direction;
    }
}
