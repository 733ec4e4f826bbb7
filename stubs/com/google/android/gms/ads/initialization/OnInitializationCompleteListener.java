package com.google.android.gms.ads.initialization;

/** Stand-in for the Google Mobile Ads initialisation callback (see MobileAds in stubs/). */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
