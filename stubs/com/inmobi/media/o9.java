package com.inmobi.media;

import android.view.View;

/** Stand-in for the InMobi SDK's minified class o9 (InMobi is not served): the click step called, running no ad service. */
public class o9 {
    public static void a(o9 target, View view) {
    }
}
