/*
 * Holds the shouldStart flag, which is false until someone sets it, and the params request that
 * DeferredTask kind 5 calls again on retry.
 */
package unnamed;

/** The owner of a OneSignal remote-params fetch: whether a successful fetch goes on to start the SDK. */
public class CountriesTracker {
    public boolean shouldStart;

    /** Sends the params request for the app and user; OneSignal's servers are not reached here, so no answer comes. */
    public void requestParams(String appId, String userId, Object callback) {
    }
}
