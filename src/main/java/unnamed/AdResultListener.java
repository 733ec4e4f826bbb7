/*
 * Results arrive as ints, and AdResultNotifier carries each one to onAdResult.
 */
package unnamed;

/** Told how an interstitial flow ended: 1 when no ad was shown, 2 when the load failed. */
public interface AdResultListener {
    void onAdResult(int result);
}
