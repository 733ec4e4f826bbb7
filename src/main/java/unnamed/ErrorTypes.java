/*
 * Creates error types; each call builds a new ErrorType from the kind and the message.
 */
package unnamed;

/** Makes error types. */
public final class ErrorTypes {
    private ErrorTypes() {
    }

    public static ErrorType createErrorType(ErrorTypeKind kind, String debugMessage) {
        return new ErrorType(kind, debugMessage);
    }
}
