/*
 * Answers type-system queries on the marker interfaces by casting each marker to its concrete
 * class: TypeMarker to KotlinType, SimpleTypeMarker to SimpleType, and TypeConstructorMarker to
 * TypeConstructor. A marker of any other class throws ClassCastException. Most queries unwrap the
 * type first and, for a FlexibleType, work on its lower and upper bounds. Capture, definite
 * non-nullness and the supertype policy build new types through TypeFactories, CapturedType,
 * SimpleProjection and TypeSubstitution.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The type system operations on KotlinType and its kinds that ClassicTypeContext is made of. */
public final class TypeContextDefaults {
    private TypeContextDefaults() {
    }

    public static UnwrappedType getType(ClassicTypeContext context, TypeArgument argument) {
        return argument.getType().unwrap();
    }

    public static SimpleType withNullability(SimpleTypeMarker type, boolean nullable) {
        return ((SimpleType) type).makeNullableAsSpecified(nullable);
    }

    /** Stub types of builder inference are not made here, so no type is one. */
    public static boolean isStubType(SimpleTypeMarker type) {
        return false;
    }

    public static boolean isStubTypeForBuilderInference(SimpleTypeMarker type) {
        return false;
    }

    /** True when both types share one argument list. */
    public static boolean identicalArguments(SimpleTypeMarker a, SimpleTypeMarker b) {
        // This is a reference comparison, so two types whose argument lists are equal but were
        // built separately give false.
        return ((SimpleType) a).getArguments() == ((SimpleType) b).getArguments();
    }

    public static int parametersCount(TypeConstructorMarker constructor) {
        // Counts the constructor's declared parameters, not the arguments of any one type.
        return ((TypeConstructor) constructor).getParameters().size();
    }

    public static TypeParameter getParameter(TypeConstructorMarker constructor, int index) {
        // index is not checked here, so a value out of range throws IndexOutOfBoundsException, as
        // List.get does.
        return (TypeParameter) ((TypeConstructor) constructor).getParameters().get(index);
    }

    /** True when a bound of the parameter mentions selfConstructor, as in T : Comparable<T>. */
    public static boolean hasRecursiveBounds(TypeParameter parameter, TypeConstructorMarker selfConstructor) {
        // Stops at the first bound that mentions selfConstructor, and a parameter with no bounds
        // gives false. For Comparable<T>, the outer constructor does not match, but its argument T
        // does, and containsConstructor's argument loop finds it.
        for (Object bound : parameter.getUpperBounds()) {
            if (containsConstructor((KotlinType) bound, selfConstructor)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches a type depth-first: a flexible type searches both its bounds, any other type checks
     * its own constructor and then recurses into the type of each argument that is not a star.
     * Star arguments are skipped.
     */
    private static boolean containsConstructor(KotlinType type, TypeConstructorMarker constructor) {
        UnwrappedType unwrapped = type.unwrap();
        if (unwrapped instanceof FlexibleType) {
            return containsConstructor(((FlexibleType) unwrapped).lowerBound, constructor)
                    || containsConstructor(((FlexibleType) unwrapped).upperBound, constructor);
        }
        // A match is decided by equals, not by identity.
        if (unwrapped.getConstructor().equals(constructor)) {
            return true;
        }
        for (Object argument : unwrapped.getArguments()) {
            TypeArgument projection = (TypeArgument) argument;
            if (!projection.isStarProjection() && containsConstructor(projection.getType(), constructor)) {
                return true;
            }
        }
        return false;
    }

    public static FlexibleType asFlexibleType(TypeMarker type) {
        UnwrappedType unwrapped = ((KotlinType) type).unwrap();
        // Returns null rather than throwing when the unwrapped type is not flexible; asSimpleType
        // below does the same for simple types.
        return unwrapped instanceof FlexibleType ? (FlexibleType) unwrapped : null;
    }

    public static SimpleType asSimpleType(TypeMarker type) {
        UnwrappedType unwrapped = ((KotlinType) type).unwrap();
        return unwrapped instanceof SimpleType ? (SimpleType) unwrapped : null;
    }

    public static SimpleType upperBound(FlexibleType type) {
        return type.upperBound;
    }

    public static SimpleType lowerBound(FlexibleType type) {
        return type.lowerBound;
    }

    /** The upper bound of a flexible type; any other type is its own. */
    public static UnwrappedType upperIfFlexible(UnwrappedType type) {
        return type instanceof FlexibleType ? ((FlexibleType) type).upperBound : type;
    }

    public static boolean isStarProjection(TypeArgument argument) {
        return argument.isStarProjection();
    }

    public static SimpleProjection asTypeArgument(TypeMarker type) {
        return new SimpleProjection((KotlinType) type);
    }

    public static TypeConstructor typeConstructor(SimpleTypeMarker type) {
        return ((SimpleType) type).getConstructor();
    }

    /** Integer literal types are not made here, so no constructor is one. */
    public static boolean isIntegerLiteralTypeConstructor(TypeConstructorMarker constructor) {
        return false;
    }

    public static Collection possibleIntegerTypes(ClassicTypeContext context, SimpleTypeMarker type) {
        // Because isIntegerLiteralTypeConstructor is always false, any call here throws, and the
        // message carries the type.
        throw new IllegalArgumentException("Not an integer literal type: " + type);
    }

    public static CapturedTypeMarker asCapturedType(ClassicTypeContext context, SimpleTypeMarker type) {
        // Checks the marker as given, without unwrapping it, and returns null when it is not a
        // captured type; asDefinitelyNotNullType works the same way.
        return type instanceof CapturedTypeMarker ? (CapturedTypeMarker) type : null;
    }

    private static boolean isClass(TypeConstructorMarker constructor, String fqName) {
        ClassifierInfo declaration = ((TypeConstructor) constructor).getDeclarationDescriptor();
        // Matches by the fully qualified name string. A type parameter, or any other declaration
        // that is not a ClassDescriptor, gives false.
        return declaration instanceof ClassDescriptor && fqName.equals(((ClassDescriptor) declaration).getFqName());
    }

    public static boolean isAnyConstructor(TypeConstructorMarker constructor) {
        return isClass(constructor, "kotlin.Any");
    }

    public static boolean isNothingConstructor(TypeConstructorMarker constructor) {
        return isClass(constructor, "kotlin.Nothing");
    }

    public static boolean isClassTypeConstructor(TypeConstructorMarker constructor) {
        return ((TypeConstructor) constructor).getDeclarationDescriptor() instanceof ClassDescriptor;
    }

    /** A final class's type has no subtypes but itself. */
    public static boolean isCommonFinalClassConstructor(TypeConstructorMarker constructor) {
        ClassifierInfo declaration = ((TypeConstructor) constructor).getDeclarationDescriptor();
        return declaration instanceof ClassDescriptor && ((ClassDescriptor) declaration).isFinal();
    }

    public static boolean isDenotable(TypeConstructorMarker constructor) {
        return ((TypeConstructor) constructor).isDenotable();
    }

    public static Collection supertypes(TypeConstructorMarker constructor) {
        return ((TypeConstructor) constructor).getSupertypes();
    }

    public static boolean isIntersection(TypeConstructorMarker constructor) {
        // Only IntersectionConstructor instances count, such as the ones TypeIntersector.intersect
        // builds.
        return constructor instanceof IntersectionConstructor;
    }

    public static boolean isProjectionNotNull(CapturedTypeMarker type) {
        return ((CapturedType) type).isProjectionNotNull;
    }

    public static ProjectionTypeConstructor capturedTypeConstructor(CapturedTypeMarker type) {
        return (ProjectionTypeConstructor) ((CapturedType) type).getConstructor();
    }

    public static CaptureStatus captureStatus(CapturedTypeMarker type) {
        return ((CapturedType) type).captureStatus;
    }

    public static UnwrappedType lowerType(CapturedTypeMarker type) {
        return ((CapturedType) type).lowerType;
    }

    public static TypeArgument projection(CapturedConstructorMarker constructor) {
        return ((ProjectionTypeConstructor) constructor).getProjection();
    }

    public static TypeVarianceMarker parameterVariance(TypeParameter parameter) {
        return parameter.getVariance();
    }

    public static TypeVarianceMarker argumentVariance(TypeArgument argument) {
        return argument.getProjectionKind();
    }

    /** Only a simple type marked nullable counts; a flexible type is not marked. */
    public static boolean isMarkedNullable(TypeMarker type) {
        // Checks the marker as given, without unwrapping it, unlike isNullableType below.
        return type instanceof SimpleType && ((SimpleType) type).isMarkedNullable();
    }

    /** A flexible type is nullable when its upper bound is. */
    public static boolean isNullableType(TypeMarker type) {
        UnwrappedType unwrapped = ((KotlinType) type).unwrap();
        if (unwrapped instanceof FlexibleType) {
            // For example, a flexible String..String? counts as nullable here, because its upper
            // bound is marked.
            return ((FlexibleType) unwrapped).upperBound.isMarkedNullable();
        }
        return unwrapped.isMarkedNullable();
    }

    public static TypeArgument getArgument(TypeMarker type, int index) {
        // index is not checked, so an index out of range throws as List.get does.
        return (TypeArgument) ((KotlinType) type).getArguments().get(index);
    }

    public static int argumentsCount(TypeMarker type) {
        return ((KotlinType) type).getArguments().size();
    }

    public static TypeArgumentListMarker asArgumentList(SimpleTypeMarker type) {
        return (TypeArgumentListMarker) type;
    }

    public static boolean isError(TypeMarker type) {
        // Unwraps first, so a type that unwraps to an ErrorType also counts.
        return ((KotlinType) type).unwrap() instanceof ErrorType;
    }

    public static DefinitelyNotNullType asDefinitelyNotNullType(SimpleTypeMarker type) {
        return type instanceof DefinitelyNotNullType ? (DefinitelyNotNullType) type : null;
    }

    public static UnwrappedType createFlexibleType(ClassicTypeContext context, RigidTypeModel lowerBound, RigidTypeModel upperBound) {
        // When the two bounds are equal they collapse to a single simple type, because
        // TypeFactories.flexibleType returns the bound itself.
        return TypeFactories.flexibleType((SimpleType) lowerBound, (SimpleType) upperBound);
    }

    public static TypeMarker prepareType(ClassicTypeContext context, TypeMarker type) {
        // Preparing a type here is just unwrapping it.
        return ((KotlinType) type).unwrap();
    }

    /**
     * A nullable type variable's type becomes T & Any; any other type loses its nullability (both
     * bounds of a flexible type).
     */
    public static UnwrappedType makeDefinitelyNotNullOrNotNull(TypeMarker type) {
        UnwrappedType unwrapped = ((KotlinType) type).unwrap();
        if (unwrapped instanceof FlexibleType) {
            FlexibleType flexible = (FlexibleType) unwrapped;
            // Each bound is handled on its own. For T..T?, the lower bound stays T and the upper
            // becomes T & Any, and then flexibleType rebuilds the pair, collapsing it if both
            // bounds come out equal.
            return TypeFactories.flexibleType((SimpleType) makeDefinitelyNotNullOrNotNull(flexible.lowerBound),
                    (SimpleType) makeDefinitelyNotNullOrNotNull(flexible.upperBound));
        }
        SimpleType simple = (SimpleType) unwrapped;
        // A nullable type-parameter type T? becomes T & Any, while String? only loses its mark and
        // becomes String. The last check keeps an existing DefinitelyNotNullType from being
        // wrapped a second time.
        if (simple.isMarkedNullable() && simple.getConstructor().getDeclarationDescriptor() instanceof TypeParameter
                && !(simple instanceof DefinitelyNotNullType)) {
            return new DefinitelyNotNullType(simple);
        }
        return simple.makeNullableAsSpecified(false);
    }

    /**
     * Capture for subtyping: each projected argument (in, out or star) becomes a captured type;
     * with no projected argument there is nothing to capture and the result is null.
     */
    public static SimpleType captureFromArguments(SimpleTypeMarker type) {
        SimpleType simple = (SimpleType) type;
        List arguments = simple.getArguments();
        // The first pass only decides whether any argument needs capturing. Array<String> has
        // none, so it returns null without building a list.
        boolean projected = false;
        for (Object argument : arguments) {
            TypeArgument projection = (TypeArgument) argument;
            projected |= projection.isStarProjection() || projection.getProjectionKind() != Variance.INVARIANT;
        }
        if (!projected) {
            return null;
        }
        // The second pass keeps invariant arguments as they are and replaces each projected one,
        // so every argument keeps its position.
        List captured = new ArrayList(arguments.size());
        for (Object argument : arguments) {
            TypeArgument projection = (TypeArgument) argument;
            if (!projection.isStarProjection() && projection.getProjectionKind() == Variance.INVARIANT) {
                captured.add(projection);
                continue;
            }
            // Only an in-projection supplies a lower type, which is its own type; out and star
            // projections pass null. For example, Comparator<in Int> gets Int, and List<out
            // Number> gets null.
            UnwrappedType lower = !projection.isStarProjection() && projection.getProjectionKind() == Variance.IN_VARIANCE
                    ? projection.getType().unwrap() : null;
            // Each captured type gets status FOR_SUBTYPING and a constructor that keeps the
            // original projection.
            captured.add(new SimpleProjection(new CapturedType(CaptureStatus.FOR_SUBTYPING,
                    new CapturedProjectionConstructor(projection), lower, false, false)));
        }
        return simple.replaceArguments(captured);
    }

    /**
     * A type without arguments keeps its supertypes' own types (lower bounds of flexible ones); a
     * type with arguments puts them in place of its constructor's parameters in each supertype.
     */
    public static SupertypesPolicy substitutionSupertypePolicy(ClassicTypeContext context, SimpleTypeMarker type) {
        SimpleType simple = (SimpleType) type;
        if (simple.getArguments().isEmpty()) {
            return SupertypesPolicy.LOWER_IF_FLEXIBLE;
        }
        // TypeSubstitution.of pairs parameters with arguments by index. For example, Map<K, V>
        // used as Map<String, Int> maps K to String and V to Int.
        return new SupertypesPolicy(TypeSubstitution.of(simple.getConstructor().getParameters(), simple.getArguments()));
    }
}
