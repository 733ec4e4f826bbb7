/*
 * Receives each scheduling result as a single nullable argument, rather than through separate
 * success and failure methods.
 */
package unnamed;

/** Told of the outcome of scheduling an event (TaskDispatcher kind 15): null when it was scheduled, else the error. */
public interface PayloadSink {
    void onSchedule(Exception error);
}
