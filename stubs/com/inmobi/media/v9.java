package com.inmobi.media;

/** Stand-in for the InMobi SDK's minified class v9 (InMobi is not served): the four steps called, running no ad service. */
public class v9 {
    public static void a(v9 target) {
    }

    public static void b(v9 target) {
    }

    public static void c(v9 target) {
    }

    public static void e(v9 target) {
    }
}
