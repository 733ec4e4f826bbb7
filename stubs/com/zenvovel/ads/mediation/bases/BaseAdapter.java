package com.zenvovel.ads.mediation.bases;

/**
 * Stand-in for the Zenvovel ad SDK's base mediation adapter (the SDK is served by no registry). The ad service is not
 * rebuilt: its body gives no value.
 */
public class BaseAdapter {
    public static Object a(BaseAdapter owner) {
        return null;
    }
}
