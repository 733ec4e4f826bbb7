/*
 * Pairs a supertype rule with an optional type substitution.
 */
package unnamed;

/**
 * How the type checker takes a supertype of a type: the lower bound of a flexible supertype,
 * after putting the type's arguments in place of its parameters (when it has any).
 */
public final class SupertypesPolicy {
    /**
     * The shared constant carries a null substitution; other instances hold the one they were
     * built with.
     */
    public static final SupertypesPolicy LOWER_IF_FLEXIBLE = new SupertypesPolicy(null);

    public final TypeSubstitution substitution;

    public SupertypesPolicy(TypeSubstitution substitution) {
        this.substitution = substitution;
    }
}
