package com.chartboost.sdk.view;

import android.view.View;

import com.chartboost.sdk.impl.l;

/** Stand-in for the Chartboost SDK's full-screen ad activity (Chartboost is not served): the two steps called; the insets pass through unchanged and no ad runs. */
public class FullscreenAdActivity {
    public static <T> T a(FullscreenAdActivity activity, View view, T insets) {
        return insets;
    }

    public static void a(l ad) {
    }
}
