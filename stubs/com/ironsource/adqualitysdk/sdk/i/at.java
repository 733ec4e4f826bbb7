package com.ironsource.adqualitysdk.sdk.i;

/** Stand-in for the Ad Quality SDK's minified task interface at (SDK not served). */
interface at {
    void ﾇ();
}
