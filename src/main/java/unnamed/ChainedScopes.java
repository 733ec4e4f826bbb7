/*
 * Combines scopes behind one DeclarationScope, keeping the list and a name that toString returns.
 */
package unnamed;

import java.util.List;

/** Several scopes looked through in order as one. */
public final class ChainedScopes implements DeclarationScope {
    public final String debugName;
    public final List<DeclarationScope> scopes;

    private ChainedScopes(String debugName, List<DeclarationScope> scopes) {
        this.debugName = debugName;
        this.scopes = scopes;
    }

    /** No scope gives EmptyScope, one scope is itself. */
    public static DeclarationScope create(List scopes, String debugName) {
        // Empty and single lists get no wrapper: none gives the shared EmptyScope, and one is
        // returned as is, its debugName dropped.
        if (scopes.isEmpty()) {
            return EmptyScope.instance;
        }
        if (scopes.size() == 1) {
            return (DeclarationScope) scopes.get(0);
        }
        return new ChainedScopes(debugName, scopes);
    }

    @Override
    public String toString() {
        return debugName;
    }
}
