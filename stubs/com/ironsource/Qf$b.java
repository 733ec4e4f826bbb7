package com.ironsource;

/** Stand-in for the ironSource mediation SDK's minified class Qf$b (absent from mediation-sdk 8.10.0): the step called, running no ad service. */
public class Qf$b {
    public static void b(Qf$b target) {
    }
}
