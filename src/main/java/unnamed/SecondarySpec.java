/*
 * Three untyped parts fixed at construction; any may be null, and none is checked.
 */
package unnamed;

/** A size spec of three optional parts (all null in the defaults). */
public final class SecondarySpec {
    public final Object first;
    public final Object second;
    public final Object third;

    public SecondarySpec(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
