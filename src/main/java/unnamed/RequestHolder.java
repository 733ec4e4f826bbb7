package unnamed;

/** The owner of a request step that hands a request on unchanged (CallbackDispatcher kind 8). */
public final class RequestHolder {
}
