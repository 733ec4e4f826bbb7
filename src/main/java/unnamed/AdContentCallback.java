/*
 * Unlike AdCallback, this reports to a listener instead of reloading: dismissal and failure both
 * clear the static ad and post result 1 on the owner's handler.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** The shown interstitial's callback: once it is gone, the flow ends with no ad left (1). */
public final class AdContentCallback extends FullScreenContentCallback {
    public final InterstitialHelper owner;
    public final AdResultListener listener;

    public AdContentCallback(InterstitialHelper owner, AdResultListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialHelper.interstitialAd = null;
        // This is posted rather than called, so the listener runs on the handler's thread after
        // this callback has returned.
        owner.handler.post(new AdResultNotifier(listener, 1));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        onAdDismissedFullScreenContent();
    }
}
