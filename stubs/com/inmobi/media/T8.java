package com.inmobi.media;

/** Stand-in for the InMobi SDK's minified class T8 (InMobi is not served): the type only. */
public class T8 {
}
