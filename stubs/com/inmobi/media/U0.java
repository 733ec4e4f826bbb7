package com.inmobi.media;

/** Stand-in for the InMobi SDK's minified class U0 (InMobi is not served): the step called, running no ad service. */
public class U0 {
    public static void a(U0 target, Object source, Object callback) {
    }
}
