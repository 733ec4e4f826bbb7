package com.ironsource;

/** Stand-in for the ironSource mediation SDK's minified interface C (which mediation-sdk 8.10.0 lacks): the factory step that makes an ad unit's smash. */
public interface C {
    z a(A a, G g);
}
