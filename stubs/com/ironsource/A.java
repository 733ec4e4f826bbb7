package com.ironsource;

/** Stand-in for the ironSource mediation SDK's minified class A (absent from mediation-sdk 8.10.0): the type only. */
public class A {
}
