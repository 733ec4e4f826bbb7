package com.inmobi.media;

/** Stand-in for the InMobi SDK's minified type ag (InMobi is not served): the type only. */
public class ag {
}
