/*
 * An abstract type model; subclasses supply the constructor, arguments, nullability mark and
 * unwrapped form.
 */
package unnamed;

import java.util.List;

/** A type: its constructor, its arguments and whether it is marked nullable. */
public abstract class KotlinType implements TypeMarker {
    public abstract TypeConstructor getConstructor();

    public abstract List getArguments();

    public abstract boolean isMarkedNullable();

    /** The type itself, past any wrapper. */
    public abstract UnwrappedType unwrap();
}
