package com.inmobi.media;

/** Stand-in for the InMobi SDK's minified type F5 (InMobi is not served): the type only. */
public class F5 {
}
