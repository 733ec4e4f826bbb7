package com.onesignal;

/** Stand-in for OneSignal's minified subscription-state observable (com.onesignal.v, absent from OneSignal 4.8.12): the type only. */
public class v {
}
