/*
 * Builds a new error type on every invoke, of kind CANNOT_COMPUTE_ERASED_BOUND, with the owner's
 * toString as the debug message.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Kind 0: the error type an upper bound eraser falls back on when it cannot erase a bound. */
public final class EraserInitializer implements Function0 {
    public final MultiRoleHolder owner;
    public final int kind;

    public EraserInitializer(MultiRoleHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The owner must not be null, since toString is called on it directly.
        return ErrorTypes.createErrorType(ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, owner.toString());
    }
}
