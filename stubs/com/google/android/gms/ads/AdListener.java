package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads banner listener (see MobileAds). */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
