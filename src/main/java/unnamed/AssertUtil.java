package unnamed;

import java.util.Locale;

/** Internal consistency checks: a failed one is a bug, so it throws IllegalStateException. */
public final class AssertUtil {
    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw fail(message);
        }
    }

    public static IllegalStateException fail(String format, Object... args) {
        throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + String.format(Locale.ROOT, format, args));
    }
}
