package com.zenvovel.ads.fullscreen.activity;

import android.view.View;

/**
 * Stand-in for a view of the Zenvovel ad SDK's full-screen ad activity (minified name; the SDK is
 * served by no registry). The ad service is not rebuilt: a click does nothing.
 */
public class c {
    public static void e(c owner, View view) {
    }
}
