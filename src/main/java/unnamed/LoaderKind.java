/*
 * Two constants, each a single instance, so identity comparison tells them apart.
 */
package unnamed;

/** Where a Java class was read from: source code or a compiled class. */
public enum LoaderKind {
    SOURCE,
    BINARY
}
