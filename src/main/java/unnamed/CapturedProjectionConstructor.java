/*
 * Acts as the type constructor of a captured type projection. It has no declaration, no parameters
 * and is never denotable. Its single supertype comes from the projection: the projected type for
 * an out-projection, and the nullable Any type of that type's built-ins for every other projection
 * kind.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CapturedProjectionConstructor implements ProjectionTypeConstructor {
    public TypeHolder supertypes;
    public final TypeArgument projection;

    public CapturedProjectionConstructor(TypeArgument projection) {
        KotlinIntrinsics.checkNotNullParameter(projection, "projection");
        this.projection = projection;
        projection.getProjectionKind();
        Variance invariant = Variance.INVARIANT;
    }

    @Override
    public final ClassifierInfo getDeclarationDescriptor() {
        return null;
    }

    @Override
    public final Collection getSupertypes() {
        TypeArgument projection = this.projection;
        KotlinType type;
        // For example, an out-projection of String yields the list [String], while an
        // in-projection or an invariant projection yields [Any?]; the built-ins are always taken
        // from the projected type's own constructor.
        if (projection.getProjectionKind() == Variance.OUT_VARIANCE) {
            type = projection.getType();
        } else {
            type = this.getBuiltIns().getNullableAnyType();
        }
        KotlinIntrinsics.checkNotNull(type);
        return (Collection) ListUtils.listOf(type);
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final BuiltIns getBuiltIns() {
        BuiltIns builtIns = this.projection.getType().getConstructor().getBuiltIns();
        KotlinIntrinsics.checkNotNullExpressionValue(builtIns, "getBuiltIns(...)");
        return builtIns;
    }

    @Override
    public final List getParameters() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final TypeArgument getProjection() {
        return this.projection;
    }

    @Override
    public final String toString() {
        return "CapturedTypeConstructor(" + this.projection + ")";
    }
}
