/*
 * One-method callback that receives a ChannelRequest, as ResolveTask posts one back.
 */
package unnamed;

/** Given a channel request decoded from a scraper's answer. */
public interface RequestCallback {
    void onRequest(ChannelRequest request);
}
