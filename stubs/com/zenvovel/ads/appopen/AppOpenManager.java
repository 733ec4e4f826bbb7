package com.zenvovel.ads.appopen;

/**
 * Stand-in for the Zenvovel ad SDK's app-open ad manager (the SDK is served by no registry). The ad service is not
 * rebuilt: its body gives no value.
 */
public class AppOpenManager {
    public static Object a(AppOpenManager owner) {
        return null;
    }
}
