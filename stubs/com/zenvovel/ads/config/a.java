package com.zenvovel.ads.config;

/**
 * Stand-in for the Zenvovel ad SDK's ad configuration (minified name) (the SDK is served by no registry). The ad service is not
 * rebuilt: its body gives no value.
 */
public class a {
    public static Object b(a owner) {
        return null;
    }
}
