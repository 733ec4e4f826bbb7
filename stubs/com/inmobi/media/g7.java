package com.inmobi.media;

/** Stand-in for the InMobi SDK's minified class g7 (InMobi is not served): the type only. */
public class g7 {
}
