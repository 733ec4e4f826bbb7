/*
 * Keeps a final reference to one BandwidthEstimator, fixed when the listener is built.
 */
package unnamed;

/** Hands network-type changes to a bandwidth meter. */
public final class NetworkTypeListener {
    public final BandwidthEstimator estimator;

    public NetworkTypeListener(BandwidthEstimator estimator) {
        this.estimator = estimator;
    }
}
