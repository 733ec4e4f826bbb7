/*
 * The field is public and mutable, so any code in the package can set or clear the callback.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdCallback;

/** A Pangle interstitial or app-open ad shown through Google Mobile Ads mediation: the mediation callback its events go to (null until an ad is shown). */
public class InterstitialAdHolder {
    public MediationAdCallback adCallback;
}
