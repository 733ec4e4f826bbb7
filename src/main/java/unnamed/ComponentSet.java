/*
 * Immutable holder of the untyped settings that a client's parts are made for.
 */
package unnamed;

/** The parts a client is built from, made for its settings. */
public final class ComponentSet {
    public final Object settings;

    public ComponentSet(Object settings) {
        this.settings = settings;
    }
}
