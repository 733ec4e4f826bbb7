/*
 * Returns the exception inside a kotlin Result.Failure, and null for any other value, null
 * included.
 */
package unnamed;

/** Reads a result held as a plain value or as Kotlin's failure object. */
public final class ResultValue {
    private ResultValue() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
