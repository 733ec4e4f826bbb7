/*
 * unwrap is final and returns this, so no subclass can unwrap further.
 */
package unnamed;

/** A type that is not a wrapper: a simple or a flexible type. */
public abstract class UnwrappedType extends KotlinType {
    @Override
    public final UnwrappedType unwrap() {
        return this;
    }
}
