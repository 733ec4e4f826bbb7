package com.zenvovel.ads.mediation;

/**
 * Stand-in for the Zenvovel ad SDK's mediation adapter (the SDK is served by no registry). The ad service is not
 * rebuilt: its body gives no value.
 */
public class MediationAdapter {
    public static Object a(MediationAdapter owner) {
        return null;
    }
}
