/*
 * Runnable that, when run on whatever thread it was posted to, passes its stored request to its
 * callback; run reads only the request and the callback.
 */
package unnamed;

/** Hands a decoded channel request to its callback on the thread it is posted to. */
public final class PostedTask implements Runnable {
    public final int kind;
    public final ChannelRequest request;
    public final RequestCallback callback;

    public PostedTask(int kind, ChannelRequest request, RequestCallback callback) {
        this.kind = kind;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onRequest(request);
    }
}
