/*
 * Captures the listener and the result so the call can run later on whichever handler it is posted
 * to, as AdContentCallback does.
 */
package unnamed;

/** Posts an interstitial flow's result to its listener. */
public final class AdResultNotifier implements Runnable {
    public final AdResultListener listener;
    public final int result;

    public AdResultNotifier(AdResultListener listener, int result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        listener.onAdResult(result);
    }
}
