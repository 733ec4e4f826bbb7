/*
 * Handles the outcome of an interstitial ad load and keeps the result in the static
 * InterstitialHelper.interstitialAd. A loaded ad is shown at once over the owner's activity. A
 * failure, or a null ad, is instead reported to the listener by posting an AdResultNotifier on the
 * owner's handler. The code posted is 2 for a failed load and 1 for a null ad. A failure also
 * clears the stored ad.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {

    public final InterstitialHelper owner;
    public final AdResultListener listener;

    public InterstitialLoadListener(InterstitialHelper owner, AdResultListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        owner.handler.post(new AdResultNotifier(listener, 2));
        InterstitialHelper.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialHelper.interstitialAd = interstitialAd;
        InterstitialHelper owner = this.owner;
        AdResultListener listener = this.listener;
        if (interstitialAd != null) {
            interstitialAd.show(owner.activity);
            // The content callback is set on the stored ad after show has been called.
            InterstitialHelper.interstitialAd.setFullScreenContentCallback(new AdContentCallback(owner, listener));
        } else {
            owner.handler.post(new AdResultNotifier(listener, 1));
        }
    }
}
