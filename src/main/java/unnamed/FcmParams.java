/*
 * Holds three mutable settings that start null; the constructor assigns none of them.
 */
package unnamed;

/** Firebase messaging settings from the remote params. */
public class FcmParams {
    public String apiKey;
    public String appId;
    public String projectId;

    public FcmParams(int unused) {
    }
}
