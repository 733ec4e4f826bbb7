/*
 * Throws IllegalStateException, with or without a message, when the condition is false; true
 * returns silently.
 */
package unnamed;

public final class StateChecks {
    public static void checkState(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
