/*
 * Represents a type that spans a lower and an upper bound. The constructor, the arguments and the
 * nullability all come from the lower bound, so the upper bound counts only in equals, hashCode
 * and toString.
 */
package unnamed;

import java.util.List;

/** A type between two bounds, such as a Java type seen from Kotlin (String..String?). */
public class FlexibleType extends UnwrappedType {
    public final SimpleType lowerBound;
    public final SimpleType upperBound;

    public FlexibleType(SimpleType lowerBound, SimpleType upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override
    public TypeConstructor getConstructor() {
        return lowerBound.getConstructor();
    }

    @Override
    public List getArguments() {
        return lowerBound.getArguments();
    }

    @Override
    public boolean isMarkedNullable() {
        return lowerBound.isMarkedNullable();
    }

    @Override
    public boolean equals(Object other) {
        // The exact runtime class must match, so a subclass instance never equals a plain
        // FlexibleType with the same bounds.
        return other instanceof FlexibleType && other.getClass() == getClass()
                && lowerBound.equals(((FlexibleType) other).lowerBound) && upperBound.equals(((FlexibleType) other).upperBound);
    }

    @Override
    public int hashCode() {
        return lowerBound.hashCode() * 31 + upperBound.hashCode();
    }

    @Override
    public String toString() {
        // Prints as "(L..U)", using each bound's toString.
        return "(" + lowerBound + ".." + upperBound + ")";
    }
}
