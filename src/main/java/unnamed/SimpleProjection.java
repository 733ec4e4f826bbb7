/*
 * A projection is built in one of three ways: with a variance given, invariant by default, or as a
 * star projection. The star form records OUT_VARIANCE and the parameter's star-projection type,
 * and sets star. toString prints a star projection as *, an invariant one as the bare type, and
 * any other with an in or out prefix.
 */
package unnamed;

/** A type argument: a projected type, or the star projection of a type parameter. */
public final class SimpleProjection implements TypeArgument {
    public final Variance projectionKind;
    public final KotlinType type;
    public final boolean star;

    public SimpleProjection(Variance projectionKind, KotlinType type) {
        this.projectionKind = projectionKind;
        this.type = type;
        this.star = false;
    }

    public SimpleProjection(KotlinType type) {
        this(Variance.INVARIANT, type);
    }

    /** The star projection of parameter: out its first upper bound. */
    public SimpleProjection(TypeParameter parameter) {
        this.projectionKind = Variance.OUT_VARIANCE;
        this.type = parameter.getStarProjectionType();
        this.star = true;
    }

    @Override
    public Variance getProjectionKind() {
        return projectionKind;
    }

    @Override
    public KotlinType getType() {
        return type;
    }

    @Override
    public boolean isStarProjection() {
        return star;
    }

    @Override
    public String toString() {
        if (star) {
            return "*";
        }
        // IN_VARIANCE over a type T prints "in T". Any variance other than INVARIANT and
        // IN_VARIANCE prints "out T".
        return projectionKind == Variance.INVARIANT ? String.valueOf(type)
                : (projectionKind == Variance.IN_VARIANCE ? "in " : "out ") + type;
    }
}
