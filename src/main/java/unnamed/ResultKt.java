/*
 * Both methods delegate to Kotlin's own Result helpers, so failures made here are the
 * Result.Failure objects that ResultValue.exceptionOrNull unwraps.
 */
package unnamed;

/**
 * Result helpers for continuations: a result is the value itself, or a failure made by
 * createFailure (the same failure object Kotlin's Result uses, so both sides read it).
 */
public class ResultKt {
    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** Throws the exception of a failed result; a value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
