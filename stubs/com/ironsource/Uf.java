package com.ironsource;

/** Stand-in for the ironSource mediation SDK's minified class Uf, which mediation-sdk 8.10.0 lacks: the two steps called, running no ad service. */
public class Uf {
    public static void f(Uf target) {
    }

    public static void j(Uf target) {
    }
}
