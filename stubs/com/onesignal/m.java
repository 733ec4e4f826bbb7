package com.onesignal;

/** Stand-in for OneSignal's minified notification-settings state (com.onesignal.m, absent from OneSignal 4.8.12): the flag set on opening the settings (b) and the step called on release (c), which does nothing. */
public class m {
    public static boolean b;

    public static void c(boolean granted) {
    }
}
