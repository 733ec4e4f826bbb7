package com.ironsource;

/** Stand-in for the ironSource mediation SDK's minified type Q1 (which mediation-sdk 8.10.0 lacks): the type and its callback type d only. */
public class Q1 {
    public interface d {
    }
}
