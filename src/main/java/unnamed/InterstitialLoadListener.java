package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {

    public final AdController owner;
    public final AdResultListener listener;

    public InterstitialLoadListener(AdController owner, AdResultListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        owner.handler.post(new AdResultNotifier(listener, 2));
        AdController.currentAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        AdController.currentAd = interstitialAd;
        AdController owner = this.owner;
        AdResultListener listener = this.listener;
        if (interstitialAd != null) {
            interstitialAd.show(owner.activity);
            AdController.currentAd.setFullScreenContentCallback(new AdContentCallback(owner, listener));
        } else {
            owner.handler.post(new AdResultNotifier(listener, 1));
        }
    }
}
