/*
 * Mutable slot for the latest remote params, typed only as Object.
 */
package unnamed;

/** Holds the remote params OneSignal fetched last. */
public class RemoteParamsHolder {
    public Object params;
}
