/*
 * Per-call holder: the request and connection are fixed at creation, and hasBody is set later and
 * stays false until then.
 */
package unnamed;

/** A client call's stream: the call it carries, whether it sent a body, and its connection. */
public final class RequestState {
    public final CallRequest request;
    public final StreamConnection connection;
    public boolean hasBody;

    public RequestState(CallRequest request, StreamConnection connection) {
        this.request = request;
        this.connection = connection;
    }
}
