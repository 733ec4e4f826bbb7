package com.ironsource;

import android.content.Context;

import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;

/** Stand-in for the ironSource mediation SDK's minified class P9 (absent from mediation-sdk 8.10.0): the two steps called, running no ad service. */
public class P9 {
    public static void d(InitRequest request, Context context, InitListener listener) {
    }

    public static void b(InitListener listener) {
    }
}
