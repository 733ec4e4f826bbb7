package com.inmobi.media;

/** Stand-in for the InMobi SDK's minified class P4 (InMobi is not served): the step called, running no ad service. */
public class P4 {
    public static void a(P4 target) {
    }
}
