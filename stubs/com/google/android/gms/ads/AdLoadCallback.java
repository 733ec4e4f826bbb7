package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads load callback (see MobileAds). */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
