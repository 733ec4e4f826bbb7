/*
 * Three untyped final parts set at construction; nothing here checks or reads them, and any of
 * them may be null.
 */
package unnamed;

/** A size spec of three optional parts (all null in the defaults). */
public final class DimensionsSpec {
    public final Object first;
    public final Object second;
    public final Object third;

    public DimensionsSpec(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
