package com.ironsource;

/** Stand-in for the ironSource mediation SDK's minified class Na (absent from mediation-sdk 8.10.0): the step called, running no ad service. */
public class Na {
    public static void b(Na target) {
    }
}
