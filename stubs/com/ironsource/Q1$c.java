package com.ironsource;

/** Stand-in for the ironSource mediation SDK's minified class Q1$c (absent from mediation-sdk 8.10.0): the step called, running no ad service. */
public class Q1$c {
    public static void b(Q1 target, String name, Q1.d callback) {
    }
}
