/*
 * Subclasses decide how the lock of a QueueNode is taken and given back, and tryLock reports at
 * once instead of waiting. The static helpers forward to Kotlin's runtime intrinsics, so they
 * throw the same exceptions and messages that Kotlin-compiled code throws.
 */
package unnamed;

/**
 * A lock kept in a queue node; also holds the Kotlin-style null and equality checks its callers
 * use.
 */
public abstract class AbstractLock {
    /** Takes the lock of the node if it is free; true when taken. */
    public abstract boolean tryLock(QueueNode node);

    public abstract void unlock(QueueNode node);

    /** Throws NullPointerException naming the parameter when it is null. */
    public static void requireParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /** Throws NullPointerException with the expression text when the value is null. */
    public static void requireValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void requireNotNull(Object value) {
        // Throws a NullPointerException without a message when the value is null.
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /** Null-safe equality. */
    public static boolean isEqual(Object first, Object second) {
        // Null equals only null; otherwise the first value's equals decides, so the order of the
        // arguments matters for an asymmetric equals.
        return first == null ? second == null : first.equals(second);
    }

    /** Null-safe equality, as isEqual. */
    public static boolean areEqual(Object first, Object second) {
        return isEqual(first, second);
    }
}
