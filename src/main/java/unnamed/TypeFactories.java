/*
 * flexibleType compares the bounds with equals, so equal bounds built separately still collapse to
 * lowerBound.
 */
package unnamed;

/** Makes flexible types. */
public final class TypeFactories {
    private TypeFactories() {
    }

    /** Equal bounds give the bound itself. */
    public static UnwrappedType flexibleType(SimpleType lowerBound, SimpleType upperBound) {
        return lowerBound.equals(upperBound) ? lowerBound : new FlexibleType(lowerBound, upperBound);
    }
}
