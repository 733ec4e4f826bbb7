package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdRequestError;

/** Stand-in for Yandex Mobile Ads' interstitial load listener (Yandex Mobile Ads is not served): the two events implemented. */
public interface InterstitialAdLoadListener {
    void onAdLoaded(InterstitialAd interstitialAd);

    void onAdFailedToLoad(AdRequestError error);
}
