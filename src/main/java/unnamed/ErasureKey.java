/*
 * Pairs a type parameter with its erasure attributes so the pair can serve as a map key.
 */
package unnamed;

import java.util.Objects;

/** A type parameter with the erasure attributes its bound is erased under. */
public final class ErasureKey {
    public final TypeParameter typeParameter;
    public final ErasureAttributes typeAttr;

    public ErasureKey(TypeParameter typeParameter, ErasureAttributes typeAttr) {
        this.typeParameter = typeParameter;
        this.typeAttr = typeAttr;
    }

    @Override
    public boolean equals(Object other) {
        // The type parameter must not be null, while typeAttr is compared with Objects.equals, so
        // null matches only null; because ErasureAttributes compares by identity, keys match only
        // when they share one attributes instance.
        return other instanceof ErasureKey && typeParameter.equals(((ErasureKey) other).typeParameter)
                && Objects.equals(typeAttr, ((ErasureKey) other).typeAttr);
    }

    @Override
    public int hashCode() {
        // Computes 31 times the parameter's hash plus the attributes' hash, with a null typeAttr
        // adding 0, which matches what equals compares.
        return typeParameter.hashCode() * 31 + Objects.hashCode(typeAttr);
    }
}
