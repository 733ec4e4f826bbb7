package com.inmobi.media;

/** Stand-in for the InMobi SDK's minified class Rf (InMobi is not served): the deferred call, which loads nothing and returns null. */
public class Rf {
    public static Object a(Rf target, String key, F5 value) {
        return null;
    }
}
