/*
 * Keeps one public, mutable MediationAdCallback field that starts as null.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdCallback;

/** A Pangle native ad shown through Google Mobile Ads mediation: the mediation callback its events go to (null until an ad is shown). */
public class NativeAdHolder {
    public MediationAdCallback adCallback;
}
