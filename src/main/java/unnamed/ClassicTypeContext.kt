/*
 * Gathers, on top of TypeCheckerContext, the queries and constructions a type checker needs on
 * classic types. Most parameters are marker interfaces such as TypeMarker, SimpleTypeMarker and
 * TypeConstructorMarker. Results are concrete classes such as SimpleType, UnwrappedType and
 * TypeConstructor, so callers pass markers and get classic types back. The interface declares no
 * properties; every method receives what it works on.
 */
package unnamed

/**
 * The type system operations of the classic (descriptor-based) types, as the type checker calls
 * them.
 */
interface ClassicTypeContext : TypeCheckerContext {
    fun getType(argument: TypeArgument): UnwrappedType
    fun makeNullable(type: SimpleTypeMarker): SimpleType
    fun isStubType(type: SimpleTypeMarker)
    fun identicalArguments(a: SimpleTypeMarker, b: SimpleTypeMarker): Boolean
    fun parametersCount(constructor: TypeConstructorMarker): Int
    fun hasRecursiveBounds(parameter: TypeParameter, selfConstructor: TypeConstructorMarker): Boolean
    fun areEqualTypeConstructors(c1: TypeConstructorMarker, c2: TypeConstructorMarker): Boolean
    /**
     * The IfFlexible pair accepts any TypeMarker, whereas upperBound, lowerBound and their
     * flexible variants accept only a FlexibleType.
     */
    fun upperBoundIfFlexible(type: TypeMarker): SimpleType
    fun makeNonNullable(type: SimpleTypeMarker): SimpleType
    fun isStarProjection(argument: TypeArgument): Boolean
    fun intersectTypes(types: ArrayList<*>): UnwrappedType
    /**
     * The result is nullable, so it must be checked before it goes to upperBound or lowerBound,
     * which take a non-null FlexibleType.
     */
    fun asFlexibleType(type: TypeMarker): FlexibleType?
    fun asTypeArgument(type: TypeMarker): SimpleProjection
    fun typeConstructor(type: TypeMarker): TypeConstructor
    fun upperBound(type: FlexibleType): SimpleType
    fun isIntegerLiteralTypeConstructor(constructor: TypeConstructorMarker): Boolean
    fun getParameter(constructor: TypeConstructorMarker, index: Int): TypeParameter
    /**
     * Takes a SimpleTypeMarker; asCapturedSimpleType does the same for a SimpleType, and both may
     * return null.
     */
    fun asCapturedType(type: SimpleTypeMarker): CapturedTypeMarker?
    fun isRawType(type: TypeMarker): Boolean
    fun isAnyConstructor(constructor: TypeConstructorMarker): Boolean
    fun isStubTypeForBuilderInference(type: SimpleTypeMarker)
    fun isProjectionNotNull(type: CapturedTypeMarker): Boolean
    fun argumentAt(list: TypeArgumentListMarker, index: Int): TypeArgument
    fun isFlexibleWithDifferentTypeConstructors(type: TypeMarker): Boolean
    fun captureFromArguments(type: SimpleTypeMarker): SimpleType?
    fun asSimpleType(type: TypeMarker): SimpleType?
    fun isMarkedNullable(type: TypeMarker): Boolean
    fun isNothingConstructor(constructor: TypeConstructorMarker): Boolean
    fun registerConstructor(type: SimpleTypeMarker, constructor: TypeConstructorMarker)
    fun createFlexibleType(lowerBound: RigidTypeModel, upperBound: RigidTypeModel): UnwrappedType
    fun isCommonFinalClassConstructor(constructor: TypeConstructorMarker): Boolean
    /**
     * Needs no null check, unlike getArgumentOrNull, which also narrows the receiver to a
     * SimpleTypeMarker.
     */
    fun getArgument(type: TypeMarker, index: Int): TypeArgument
    /**
     * The returned list is read through argumentListSize and argumentAt, the two methods taking a
     * TypeArgumentListMarker.
     */
    fun asArgumentList(type: SimpleTypeMarker): TypeArgumentListMarker
    fun prepareType(type: TypeMarker): TypeMarker
    fun getTypeFactory(): TypeFactory
    fun isError(type: TypeMarker): Boolean
    fun argumentsCount(type: TypeMarker): Int
    fun isOldCapturedType(type: CapturedTypeMarker): Boolean
    fun argumentListSize(list: TypeArgumentListMarker): Int
    fun checkFlexibleType(type: TypeMarker)
    /**
     * Returns the ProjectionTypeConstructor that CapturedType's constructor requires.
     * captureStatus, lowerType and isProjectionNotNull return the types of CapturedType's fields
     * of those names, with lowerType nullable here.
     */
    fun capturedTypeConstructor(type: CapturedTypeMarker): ProjectionTypeConstructor
    fun isIntersection(constructor: TypeConstructorMarker): Boolean
    fun projection(constructor: CapturedConstructorMarker): TypeArgument
    fun parameterVariance(parameter: TypeParameter): TypeVarianceMarker
    fun lowerBound(type: FlexibleType): SimpleType
    fun isClassTypeConstructor(constructor: TypeConstructorMarker): Boolean
    fun lowerBoundIfFlexible(type: TypeMarker): SimpleType
    fun isNothing(type: SimpleTypeMarker): Boolean
    /**
     * The element type is left open, so callers cast each supertype; possibleIntegerTypes is typed
     * the same way.
     */
    fun supertypes(constructor: TypeConstructorMarker): Collection<*>
    fun isClassType(type: SimpleTypeMarker): Boolean
    fun isDenotable(constructor: TypeConstructorMarker): Boolean
    fun hasFlexibleNullability(type: UnwrappedType): Boolean
    fun simpleTypeConstructor(type: SimpleTypeMarker): TypeConstructor
    fun getArgumentOrNull(type: SimpleTypeMarker, index: Int): TypeArgument?
    fun flexibleUpperBound(type: FlexibleType): SimpleType
    fun lowerType(type: CapturedTypeMarker): UnwrappedType?
    fun argumentVariance(argument: TypeArgument): TypeVarianceMarker
    fun flexibleLowerBound(type: FlexibleType): SimpleType
    fun isIntegerLiteralType(type: SimpleTypeMarker): Boolean
    fun asCapturedSimpleType(type: SimpleType): CapturedTypeMarker?
    fun captureStatus(type: CapturedTypeMarker): CaptureStatus
    fun isDefinitelyNotNullType(type: TypeMarker): Boolean
    fun isCapturedType(type: TypeMarker): Boolean
    fun simpleTypeOf(type: KotlinType): SimpleType?
    fun substitutionSupertypePolicy(type: SimpleTypeMarker): SupertypesPolicy
    fun isDefinitelyNotNullSimpleType(type: SimpleTypeMarker): Boolean
    fun possibleIntegerTypes(type: SimpleTypeMarker): Collection<*>
    /**
     * Accepts any TypeMarker and always returns an UnwrappedType, never null.
     */
    fun makeDefinitelyNotNullOrNotNull(type: TypeMarker): UnwrappedType
}
