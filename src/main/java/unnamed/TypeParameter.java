/*
 * upperBounds starts empty, and getUpperBounds returns that same list, so anything added through
 * it changes this parameter. getStarProjectionType therefore depends on the order in which bounds
 * were added. index, variance and builtIns are fixed at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A type parameter: its name, position, variance and upper bounds. */
public final class TypeParameter implements ClassifierInfo {
    public final String name;
    public final int index;
    public final Variance variance;
    public final List upperBounds = new ArrayList();
    public final BuiltIns builtIns;

    public TypeParameter(String name, int index, Variance variance, BuiltIns builtIns) {
        this.name = name;
        this.index = index;
        this.variance = variance;
        this.builtIns = builtIns;
    }

    public int getIndex() {
        return index;
    }

    public Variance getVariance() {
        return variance;
    }

    public List getUpperBounds() {
        return upperBounds;
    }

    /** The type a star projection of this parameter stands for: its first bound, else Any?. */
    public KotlinType getStarProjectionType() {
        // For example, T : Number, Comparable<T> stands for Number, and with no bounds builtIns
        // supplies Any?.
        return upperBounds.isEmpty() ? builtIns.getNullableAnyType() : (KotlinType) upperBounds.get(0);
    }

    @Override
    public String toString() {
        return name;
    }
}
