package com.inmobi.media;

/** Stand-in for the InMobi SDK's minified class yc (InMobi is not served): the type only. */
public class yc {
}
