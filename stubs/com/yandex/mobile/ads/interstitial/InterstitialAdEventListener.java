package com.yandex.mobile.ads.interstitial;

/** Stand-in for Yandex Mobile Ads' interstitial event listener (Yandex Mobile Ads is not served): the type only. */
public interface InterstitialAdEventListener {
}
