package com.zenvovel.ads.fullscreen.activity;

/**
 * Stand-in for the Zenvovel ad SDK's full-screen ad activity (minified name) (the SDK is served by no registry). The ad service is not
 * rebuilt: its body gives no value.
 */
public class a {
    public static Object m(a owner) {
        return null;
    }
}
