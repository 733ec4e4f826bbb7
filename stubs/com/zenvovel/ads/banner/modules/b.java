package com.zenvovel.ads.banner.modules;

import com.google.android.gms.ads.AdValue;
import com.zenvovel.ads.AdResponse;

/**
 * Stand-in for the Zenvovel ad SDK's banner ad module (minified name; the SDK is served by no
 * registry). The ad service is not rebuilt: a paid event is reported nowhere.
 */
public class b {
    public static void a(AdResponse response, b module, AdValue adValue) {
    }
}
