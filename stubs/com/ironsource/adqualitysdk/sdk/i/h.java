package com.ironsource.adqualitysdk.sdk.i;

/** Stand-in for the Ad Quality SDK's minified class h (SDK not served): the lock and scratch fields its decoders share. */
final class h {
    static final Object ﻏ = new Object();
    static int ｋ;
    static int ﾒ;
    static int ﾇ;
    static int ﻛ;
    static int ﱟ;
    static int ﻐ;
    static int ﮐ;

    private h() {
    }
}
