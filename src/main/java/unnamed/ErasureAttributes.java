/*
 * Holds two values that are fixed at construction; it keeps Object's identity equality, so two
 * instances with equal contents still differ.
 */
package unnamed;

import java.util.Set;

/**
 * How a type parameter's bound is erased: the type parameters on the path so far, and the type
 * used where erasure gives up.
 */
public final class ErasureAttributes {
    /**
     * The set is stored as passed and is not copied, so later changes made by the caller show
     * through here.
     */
    public final Set visitedParameters;
    public final SimpleType defaultType;

    public ErasureAttributes(Set visitedParameters, SimpleType defaultType) {
        this.visitedParameters = visitedParameters;
        this.defaultType = defaultType;
    }
}
