package com.chartboost.sdk.impl;

/** Stand-in for the Chartboost SDK's minified class sk (Chartboost is not served): its callback interface b only. */
public class sk {
    public interface b {
        void a();
    }
}
