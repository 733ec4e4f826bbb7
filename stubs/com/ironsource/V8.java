package com.ironsource;

/** Stand-in for the ironSource mediation SDK's minified class V8 (absent from mediation-sdk 8.10.0): the type only. */
public class V8 {
}
