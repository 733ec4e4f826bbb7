package com.chartboost.sdk.impl;

/** Stand-in for the Chartboost SDK's minified class l (Chartboost is not served): the type only. */
public class l {
}
