package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener of paid ad events, whose API classes no registry here
 * serves. No ad service is rebuilt, so nothing here calls it.
 */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
