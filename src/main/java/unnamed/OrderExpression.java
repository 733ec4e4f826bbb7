package unnamed;

/** What a query can be ordered by. */
public interface OrderExpression {
}
