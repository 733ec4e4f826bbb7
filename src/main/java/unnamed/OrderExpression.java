package unnamed;

/** What a query sorts by. */
public interface OrderExpression {
}
