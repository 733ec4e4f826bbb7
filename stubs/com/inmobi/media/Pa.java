package com.inmobi.media;

/** Stand-in for the InMobi SDK's minified class Pa (InMobi is not served): the step called, running no ad service. */
public class Pa {
    public static void a(Object callback, Pa target, Ja result) {
    }
}
