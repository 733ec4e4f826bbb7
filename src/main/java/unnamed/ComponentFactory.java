/*
 * A factory contract that creates one container component from a ComponentScope.
 */
package unnamed;

/** Makes one component of a container, from the scope it is asked in. */
public interface ComponentFactory {
    Object create(ComponentScope scope);
}
