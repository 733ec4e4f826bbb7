package com.chartboost.sdk.impl;

import android.view.View;

/** Stand-in for the Chartboost SDK's minified class k9 (Chartboost is not served): its nested b's click step, running no ad service. */
public class k9 {
    public static class b {
        public static void a(k9 target, View view) {
        }
    }
}
