/*
 * Builds its provider once, at construction, from the given ContextHolder; the field is typed
 * Object.
 */
package unnamed;

/** The in-app update component: provides the update manager of the app's context. */
public final class UpdateComponent {
    public final Object managerProvider;

    public UpdateComponent(ContextHolder contextHolder) {
        this.managerProvider = new AppContextProvider(contextHolder);
    }
}
