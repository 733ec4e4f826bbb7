package io.appmetrica.analytics.coreapi.internal.servicecomponents;

/** Stand-in for AppMetrica's activation-barrier callback (absent from analytics 7.6.0): the event implemented. */
public interface ActivationBarrierCallback {
    void onWaitFinished();
}
