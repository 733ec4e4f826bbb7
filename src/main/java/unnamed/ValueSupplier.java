/*
 * A single-method interface, so a lambda can supply the value.
 */
package unnamed;

/** Supplies a value on request. */
public interface ValueSupplier {
    Object get();
}
