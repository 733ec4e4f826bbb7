/*
 * Has five final fields, all set by the constructor and never changed afterwards, so one instance
 * stays the same for a whole check. typeSystemContext supplies the operations, and the two flags,
 * the preparator and the refiner are carried for the checker to consult.
 */
package unnamed;

/** The settings and helpers of one subtyping check. */
public final class TypeCheckerState {
    public final boolean isErrorTypeEqualsToAnything;
    public final boolean isStubTypeEqualsToAnything;
    public final TypeCheckerContext typeSystemContext;
    public final DefaultTypePreparator typePreparator;
    public final DefaultTypeRefiner typeRefiner;

    public TypeCheckerState(boolean isErrorTypeEqualsToAnything, boolean isStubTypeEqualsToAnything, TypeCheckerContext typeSystemContext,
            DefaultTypePreparator typePreparator, DefaultTypeRefiner typeRefiner) {
        this.isErrorTypeEqualsToAnything = isErrorTypeEqualsToAnything;
        this.isStubTypeEqualsToAnything = isStubTypeEqualsToAnything;
        this.typeSystemContext = typeSystemContext;
        this.typePreparator = typePreparator;
        this.typeRefiner = typeRefiner;
    }
}
