package com.inmobi.media;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the InMobi SDK's minified class C2 (InMobi is not served): the two steps called, running no ad service. */
public class C2 {
    public static void a(C2 target, View view) {
    }

    public static void a(C2 target, ViewGroup parent, ag view) {
    }
}
