package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

/** Stand-in for Yandex Mobile Ads' interstitial ad (Yandex Mobile Ads is not served): the two steps called; nothing loads one, and showing it shows nothing. */
public class InterstitialAd {
    /**
     * The listener is dropped here, so it never hears of ad events, unlike Yandex Mobile Ads,
     * which reports them to it.
     */
    public void setAdEventListener(InterstitialAdEventListener listener) {
    }

    public void show(Activity activity) {
    }
}
