package unnamed;

/** Told of the outcome of scheduling an event (TaskDispatcher kind 15 takes one and tells it nothing). */
public interface PayloadSink {
}
