/*
 * A single-method interface: callers pass a descriptor and iterate the raw Iterable it returns.
 */
package unnamed;

/** Gives the neighbours of a node in a graph walk: here the superclasses of a class descriptor. */
public interface Visitor {
    Iterable findSuperClasses(Object descriptor);
}
