/*
 * Declares one method that receives a reported throwable.
 */
package unnamed;

/** Takes a failure that must not reach the caller that raised it. */
public interface FailureSink {
    void report(Throwable throwable);
}
