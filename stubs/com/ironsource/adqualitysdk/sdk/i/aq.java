package com.ironsource.adqualitysdk.sdk.i;

/**
 * Stand-in for the Ad Quality SDK's minified config store aq (SDK not served). No remote config is
 * loaded here: ﾇ(key, value) finds nothing stored, so callers go on with their own flow.
 */
final class aq {
    private static final aq INSTANCE = new aq();

    /** The config-load listener: ﻛ() no network, ﾇ() load timeout. */
    interface a {
        void ﻛ();

        void ﾇ();
    }

    static aq ﻛ() {
        return INSTANCE;
    }

    boolean ﾇ(String key, String value) {
        return false;
    }
}
