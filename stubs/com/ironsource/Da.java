package com.ironsource;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

/** Stand-in for the ironSource mediation SDK's minified class Da (absent from mediation-sdk 8.10.0): the step called, running no ad service. */
public class Da {
    public static void e(LevelPlayAdInfo info, LevelPlayAdError error, Da target) {
    }
}
