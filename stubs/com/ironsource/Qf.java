package com.ironsource;

/** Stand-in for the ironSource mediation SDK's minified class Qf (absent from mediation-sdk 8.10.0): the two steps called, running no ad service. */
public class Qf {
    public static void f(Qf target) {
    }

    public static void b(V8 target) {
    }
}
