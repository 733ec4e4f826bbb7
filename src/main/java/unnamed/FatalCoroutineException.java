/*
 * Extends Error rather than Exception, so catch blocks written for Exception do not catch it.
 */
package unnamed;

/** A failure inside the coroutine machinery itself. */
public final class FatalCoroutineException extends Error {
    public FatalCoroutineException(String message, Throwable cause) {
        super(message, cause);
    }
}
