package com.inmobi.media;

import android.view.ViewGroup;

/** Stand-in for the InMobi SDK's minified class N8 (InMobi is not served): the step called, running no ad service. */
public class N8 {
    public static void a(N8 target, T8 state, ViewGroup parent) {
    }
}
