/*
 * One method, retry, with no arguments and no result.
 */
package unnamed;

/** Tries a failed job again when its retry is due. */
public interface RetryScheduler {
    void retry();
}
