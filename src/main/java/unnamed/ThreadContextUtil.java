/*
 * Static helpers: a null check, a read through a lazy delegate, and an argument check.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.reflect.KProperty;

/** Checks an argument the image loader needs; reads delegated lazy properties. */
public final class ThreadContextUtil {
    public static <T> T checkNotNull(T value, String message) {
        // Returns the value itself, so a call can wrap an expression inline; null throws with the
        // given message.
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** The value of a property delegated to a lazy value, computed on first read. */
    public static Object getValue(Object lazyValue, KProperty property) {
        // The property argument is ignored. lazyValue must be a Lazy, or the cast throws.
        return ((Lazy) lazyValue).getValue();
    }

    /** Throws a LongParserException with the message when the condition fails. */
    public static void checkArgument(String message, boolean condition) throws LongParserException {
        // A false condition throws a LongParserException carrying the message.
        if (!condition) {
            throw new LongParserException(message);
        }
    }
}
