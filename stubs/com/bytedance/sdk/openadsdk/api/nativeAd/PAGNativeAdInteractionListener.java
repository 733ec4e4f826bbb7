package com.bytedance.sdk.openadsdk.api.nativeAd;

/** Stand-in for the Pangle SDK's native ad interaction listener (Pangle is not served): the three events implemented. */
public interface PAGNativeAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
