package com.ironsource.adqualitysdk.sdk;

/** Stand-in for the ironSource Ad Quality SDK's init error codes (the SDK is not served): the two codes called. */
public enum ISAdQualityInitError {
    NO_NETWORK_CONNECTION,
    CONFIG_LOAD_TIMEOUT
}
