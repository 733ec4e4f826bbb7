package com.ironsource;

/** Stand-in for the ironSource mediation SDK's minified class M2 (which mediation-sdk 8.10.0 lacks): the smash-making step called, which makes none (no ad service runs). */
public class M2 {
    public static z m(M2 target, A a, G g) {
        return null;
    }
}
