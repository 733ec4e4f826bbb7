/*
 * A single callback that schedules work for an event context, given its attempt number.
 */
package unnamed;

/** Schedules the upload of the events stored for a context. */
public interface WorkScheduler {
    void schedule(EventContext context, int attempt);
}
