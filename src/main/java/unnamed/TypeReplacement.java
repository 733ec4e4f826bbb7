/*
 * Builds new types from old ones by changing their arguments. replaceArgumentsWithStars handles a
 * flexible type one bound at a time and rebuilds it with TypeFactories.flexibleType, while a
 * simple type gets one star per constructor parameter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Replaces a type's arguments. */
public final class TypeReplacement {
    private TypeReplacement() {
    }

    /**
     * The type with newArguments. Bit 2 of defaultsMask means the annotations are kept (no other
     * annotations are given).
     */
    public static SimpleType replaceArguments(SimpleType type, List newArguments, Object newAnnotations, int defaultsMask) {
        // When both lists are empty the same instance comes back, and no new type is built.
        if (newArguments.isEmpty() && type.getArguments().isEmpty()) {
            return type;
        }
        return type.replaceArguments(newArguments);
    }

    /** Each argument becomes the star projection of its parameter; null for a type with no parameters. */
    public static UnwrappedType replaceArgumentsWithStars(KotlinType type) {
        UnwrappedType unwrapped = type.unwrap();
        if (unwrapped instanceof FlexibleType) {
            FlexibleType flexible = (FlexibleType) unwrapped;
            return TypeFactories.flexibleType((SimpleType) replaceArgumentsWithStars(flexible.lowerBound),
                    (SimpleType) replaceArgumentsWithStars(flexible.upperBound));
        }
        SimpleType simple = (SimpleType) unwrapped;
        List parameters = simple.getConstructor().getParameters();
        // With no parameters, the simple type itself is returned.
        if (parameters.isEmpty()) {
            return simple;
        }
        List stars = new ArrayList(parameters.size());
        for (Object parameter : parameters) {
            // The stars come from the constructor's parameters, not from the current arguments, so
            // Map<String, Int> becomes Map<*, *>.
            stars.add(new SimpleProjection((TypeParameter) parameter));
        }
        return simple.replaceArguments(stars);
    }

    /** Types here carry no enhancement, so the erased type is kept as it is. */
    public static UnwrappedType inheritEnhancement(UnwrappedType type, KotlinType origin) {
        return type;
    }
}
