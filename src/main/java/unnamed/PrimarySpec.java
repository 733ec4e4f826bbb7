/*
 * Immutable triple of untyped parts; any of the three may be null, and nothing here checks them.
 */
package unnamed;

/** A size spec of three optional parts (all null in the defaults). */
public final class PrimarySpec {
    public final Object first;
    public final Object second;
    public final Object third;

    public PrimarySpec(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
