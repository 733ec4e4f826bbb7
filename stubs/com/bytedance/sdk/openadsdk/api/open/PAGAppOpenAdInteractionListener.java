package com.bytedance.sdk.openadsdk.api.open;

/** Stand-in for the Pangle SDK's app-open ad interaction listener (Pangle is not served): the three events implemented. */
public interface PAGAppOpenAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
