/*
 * Raw Java type, represented as a flexible type between two simple bounds.
 */
package unnamed;

/** A Java raw type, flexible between its erased bounds. */
public final class RawType extends FlexibleType {
    public RawType(SimpleType lowerBound, SimpleType upperBound) {
        super(lowerBound, upperBound);
    }
}
