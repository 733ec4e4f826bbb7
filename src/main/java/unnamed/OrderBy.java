package unnamed;

/** A sort stage; DEFAULT sorts by document key, ascending. */
public final class OrderBy extends Clause {
    public static final OrderBy DEFAULT = new OrderBy(new Ordering[]{new Ordering(FieldPath.KEY_PATH, Direction.ASCENDING)}, null);
    public final Ordering[] orderings;
    public final Object source;

    public OrderBy(Ordering[] orderings, Object source) {
        this.orderings = orderings;
        this.source = source;
    }
}
