/*
 * Holds an orderings array and an untyped source, both final; the array is stored as given, so
 * outside changes to it show here. DEFAULT has a null source.
 */
package unnamed;

/** A sort stage: its orderings, in order of priority. */
public final class OrderBy implements Clause {
    /** Sorting by document key, ascending. */
    public static final OrderBy DEFAULT =
            new OrderBy(new Ordering[] {new Ordering(FieldPath.KEY_PATH, Direction.ASCENDING)}, null);

    public final Ordering[] orderings;
    public final Object source;

    public OrderBy(Ordering[] orderings, Object source) {
        this.orderings = orderings;
        this.source = source;
    }
}
