package com.ironsource.adqualitysdk.sdk;

/** Stand-in for the ironSource Ad Quality SDK's init listener (the SDK is not served): the failure report only. */
public interface ISAdQualityInitListener {
    void adQualitySdkInitFailed(ISAdQualityInitError error, String message);
}
