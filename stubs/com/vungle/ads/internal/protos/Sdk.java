package com.vungle.ads.internal.protos;

/** Stand-in for the Vungle SDK's protocol messages (Vungle is not served): the error reason type only. */
public class Sdk {
    public static class SDKError {
        public static class Reason {
        }
    }
}
