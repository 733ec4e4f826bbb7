/*
 * Instances never change after construction, and the copy methods return new objects. equals
 * requires the same runtime class, so a subclass instance never equals a plain SimpleType, even
 * when the constructor, arguments and nullability match. The arguments list is stored as given, so
 * the caller must not change it afterwards.
 */
package unnamed;

import java.util.List;

/** A simple type: a constructor applied to arguments, nullable or not. */
public class SimpleType extends UnwrappedType implements RigidTypeModel {
    public final TypeConstructor constructor;
    public final List arguments;
    public final boolean markedNullable;

    public SimpleType(TypeConstructor constructor, List arguments, boolean markedNullable) {
        this.constructor = constructor;
        this.arguments = arguments;
        this.markedNullable = markedNullable;
    }

    @Override
    public TypeConstructor getConstructor() {
        return constructor;
    }

    @Override
    public List getArguments() {
        return arguments;
    }

    @Override
    public boolean isMarkedNullable() {
        return markedNullable;
    }

    /** This type with the nullability given. */
    public SimpleType makeNullableAsSpecified(boolean nullable) {
        // When the nullability already matches, this same object is returned and no copy is made.
        return nullable == markedNullable ? this : new SimpleType(constructor, arguments, nullable);
    }

    /** This type with other arguments. */
    public SimpleType replaceArguments(List newArguments) {
        // This always makes a new instance, even when newArguments is the list already held.
        return new SimpleType(constructor, newArguments, markedNullable);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SimpleType) || other.getClass() != getClass()) {
            return false;
        }
        SimpleType type = (SimpleType) other;
        return constructor.equals(type.constructor) && arguments.equals(type.arguments) && markedNullable == type.markedNullable;
    }

    @Override
    public int hashCode() {
        // A constructor hash of 1, an arguments hash of 2 and nullable give (1*31 + 2)*31 + 1 =
        // 1024.
        return (constructor.hashCode() * 31 + arguments.hashCode()) * 31 + (markedNullable ? 1 : 0);
    }

    @Override
    public String toString() {
        // The list's brackets become angle brackets, so Map with [K, V], when nullable, prints
        // "Map<K, V>?". Any brackets inside an argument's own text are replaced as well.
        return constructor + (arguments.isEmpty() ? "" : arguments.toString().replace('[', '<').replace(']', '>')) + (markedNullable ? "?" : "");
    }
}
