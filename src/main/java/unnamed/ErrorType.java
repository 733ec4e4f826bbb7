/*
 * Stands in for a type that could not be built, and carries the kind of the failure and a debug
 * message.
 */
package unnamed;

import java.util.Collections;

/** A type that could not be made, with why. */
public final class ErrorType extends SimpleType {
    public final ErrorTypeKind kind;
    public final String debugMessage;

    public ErrorType(ErrorTypeKind kind, String debugMessage) {
        // Passes the base an empty intersection constructor, no type arguments and non-null, so
        // the error type has no real constructor or arguments.
        super(new IntersectionConstructor(Collections.emptyList()), Collections.emptyList(), false);
        this.kind = kind;
        this.debugMessage = debugMessage;
    }

    @Override
    public SimpleType makeNullableAsSpecified(boolean nullable) {
        // Requests to change nullability are ignored: the same instance comes back for both true
        // and false.
        return this;
    }

    @Override
    public String toString() {
        return "[Error type: " + kind + " " + debugMessage + "]";
    }
}
