package com.zenvovel.ads.appopen;

/**
 * Stand-in for the Zenvovel ad SDK's app-open ad activity (the SDK is served by no registry). The ad service is not
 * rebuilt: its body gives no value.
 */
public class AppOpenActivity {
    public static Object m(AppOpenActivity owner) {
        return null;
    }
}
