package unnamed;

/** Marks that a response has been received in full. */
public final class ResponseComplete {
}
