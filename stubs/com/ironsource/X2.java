package com.ironsource;

/** Stand-in for the ironSource mediation SDK's minified class X2 (absent from mediation-sdk 8.10.0): the type only. */
public class X2 {
}
