package unnamed;

/** A coroutine that produces into a channel it owns. */
public interface ProducerHandle {
}
