package com.inmobi.media;

/** Stand-in for the InMobi SDK's minified class B6 (InMobi is not served): the step called, running no ad service. */
public class B6 {
    public static void a(yc owner, B6 target, String url) {
    }
}
