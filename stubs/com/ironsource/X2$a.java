package com.ironsource;

import android.view.View;

/** Stand-in for the ironSource mediation SDK's minified class X2$a (absent from mediation-sdk 8.10.0): the step called, running no ad service. */
public class X2$a {
    public static void b(X2 target, View first, View second) {
    }
}
