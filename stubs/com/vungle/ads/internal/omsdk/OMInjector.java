package com.vungle.ads.internal.omsdk;

/** Stand-in for the Vungle SDK's Open Measurement injector (Vungle is not served): the step called, measuring nothing. */
public class OMInjector {
    public static void a(OMInjector injector) {
    }
}
