/*
 * Wraps a simple type with nullability forced off, and its printed form appends "& Any" to the
 * wrapped type.
 */
package unnamed;

/** T & Any: a type variable's type that is not null. */
public final class DefinitelyNotNullType extends SimpleType {
    public final SimpleType original;

    public DefinitelyNotNullType(SimpleType original) {
        // Passing false marks the type non-nullable while it reuses the original's constructor and
        // arguments.
        super(original.constructor, original.arguments, false);
        this.original = original;
    }

    @Override
    public SimpleType makeNullableAsSpecified(boolean nullable) {
        // Asking for nullable returns the original made nullable, dropping the wrapper; asking for
        // non-null keeps this object.
        return nullable ? original.makeNullableAsSpecified(true) : this;
    }

    @Override
    public String toString() {
        return original + " & Any";
    }
}
