/*
 * AbstractState subclass that only holds the ActivityScope given at construction.
 */
package unnamed;

public final class ScopedState extends AbstractState {
    public final ActivityScope scope;

    public ScopedState(ActivityScope scope) {
        this.scope = scope;
    }
}
