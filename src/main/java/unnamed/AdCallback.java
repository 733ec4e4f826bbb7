/*
 * Clears the shared static interstitialAd before calling load, so an ad already shown is not
 * offered again and the helper fills the slot anew.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Main's full-screen callback (kind 1): once the interstitial is gone, the next one is loaded. */
public final class AdCallback extends FullScreenContentCallback {
    public final InterstitialHelper helper;
    public final int kind;

    public AdCallback(InterstitialHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialHelper.interstitialAd = null;
        helper.load();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed show is treated like a dismissal, so the slot is still cleared and reloaded.
        onAdDismissedFullScreenContent();
    }
}
