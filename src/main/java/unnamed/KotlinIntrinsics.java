/*
 * Runtime checks for Kotlin's null safety. areEqual treats two nulls as equal and otherwise defers
 * to the first value's equals. Each check method throws only on null, and the exception type and
 * text differ by overload.
 */
package unnamed;

/** Null checks and equality that compiled Kotlin code calls. */
public final class KotlinIntrinsics {
    private KotlinIntrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * This overload throws IllegalStateException instead of NullPointerException: message "x"
     * gives "x must not be null".
     */
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalStateException(message + " must not be null");
        }
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
