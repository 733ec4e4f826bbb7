package com.ironsource;

/** Stand-in for the ironSource mediation SDK's minified class Ke (absent from mediation-sdk 8.10.0): the step called, running no ad service. */
public class Ke {
    public static void b(Object listener, String value) {
    }
}
