package com.google.android.gms.ads.mediation;

/** Stand-in for Google Mobile Ads' mediation ad callback (the Google Mobile Ads API is not served): the four events called. */
public interface MediationAdCallback {
    void reportAdClicked();

    void onAdClosed();

    void onAdOpened();

    void reportAdImpression();
}
