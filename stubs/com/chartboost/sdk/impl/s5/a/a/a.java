package com.chartboost.sdk.impl.s5.a.a;

/** Stand-in for the Chartboost SDK's minified nested class s5.a.a.a (Chartboost is not served): the type only. */
public class a {
}
