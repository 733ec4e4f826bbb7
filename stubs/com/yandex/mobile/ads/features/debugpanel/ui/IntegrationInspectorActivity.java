package com.yandex.mobile.ads.features.debugpanel.ui;

import android.app.Activity;
import android.view.View;

/** Stand-in for Yandex Mobile Ads' integration-inspector screen (not served): its click step, running no ad service. */
public class IntegrationInspectorActivity extends Activity {
    public static void d(IntegrationInspectorActivity activity, View view) {
    }
}
