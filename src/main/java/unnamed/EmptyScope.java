/*
 * The single empty scope: the private constructor keeps instance the only one, and it prints as
 * EmptyScope.
 */
package unnamed;

/** A scope with no declarations. */
public final class EmptyScope implements DeclarationScope {
    public static final EmptyScope instance = new EmptyScope();

    private EmptyScope() {
    }

    @Override
    public String toString() {
        return "EmptyScope";
    }
}
