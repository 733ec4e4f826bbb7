/*
 * An enum with a single constant, NONE, for a collection's mode.
 */
package unnamed;

/** A collection's mode. */
public enum CollectionMode {
    NONE
}
