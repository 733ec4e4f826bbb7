package com.ironsource.adqualitysdk.sdk.i;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

/**
 * Stand-in for the Ad Quality SDK's minified core q (SDK not served): it hands an init failure to
 * the publisher's init listener; going on with init (ﻛ) starts no ad-quality service here.
 */
public class q {
    final ISAdQualityInitListener listener;

    public q(ISAdQualityInitListener listener) {
        this.listener = listener;
    }

    static void ﾇ(q sdk, ISAdQualityInitError error, String message) {
        if (sdk.listener != null) {
            sdk.listener.adQualitySdkInitFailed(error, message);
        }
    }

    static void ﻛ(q sdk) {
    }
}
