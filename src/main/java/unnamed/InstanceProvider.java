/*
 * A single-method contract; IndexedHandler both implements it and delegates to an owner of this
 * type.
 */
package unnamed;

/** Provides an instance when asked. */
public interface InstanceProvider {
    Object get();
}
