/*
 * Applies one TypeSubstitution recursively. A flexible type is substituted one bound at a time and
 * then rebuilt. A type-parameter type is swapped for its argument's type. Any other type has each
 * non-star argument substituted, keeping that argument's projection kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Replaces types by their substitution, in arguments too. */
public final class TypeSubstitutor {
    public final TypeSubstitution substitution;

    public TypeSubstitutor(TypeSubstitution substitution) {
        this.substitution = substitution;
    }

    public TypeSubstitution getSubstitution() {
        return substitution;
    }

    /** A replaced nullable type stays nullable; a star argument stays a star. */
    public KotlinType substitute(KotlinType type, Variance howThisTypeIsUsed) {
        UnwrappedType unwrapped = type.unwrap();
        if (unwrapped instanceof FlexibleType) {
            FlexibleType flexible = (FlexibleType) unwrapped;
            return TypeFactories.flexibleType((SimpleType) substitute(flexible.lowerBound, howThisTypeIsUsed),
                    (SimpleType) substitute(flexible.upperBound, howThisTypeIsUsed));
        }
        SimpleType simple = (SimpleType) unwrapped;
        TypeArgument replacement = substitution.get(simple);
        // A star replacement is not substituted. The type then falls through and is handled like
        // any other, with its arguments substituted.
        if (replacement != null && !replacement.isStarProjection()) {
            UnwrappedType replaced = replacement.getType().unwrap();
            // For example, with T mapped to String, T becomes String and T? becomes String?. A
            // replacement that unwraps to a flexible type is returned as it is, even for T?.
            return simple.isMarkedNullable() && replaced instanceof SimpleType
                    ? ((SimpleType) replaced).makeNullableAsSpecified(true) : replaced;
        }
        // A type with no replacement and no arguments is returned unchanged.
        if (simple.getArguments().isEmpty()) {
            return simple;
        }
        List arguments = new ArrayList(simple.getArguments().size());
        for (Object argument : simple.getArguments()) {
            TypeArgument projection = (TypeArgument) argument;
            arguments.add(projection.isStarProjection() ? projection
                    : new SimpleProjection(projection.getProjectionKind(), substitute(projection.getType(), projection.getProjectionKind())));
        }
        return simple.replaceArguments(arguments);
    }
}
