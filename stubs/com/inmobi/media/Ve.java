package com.inmobi.media;

import com.inmobi.ads.InMobiAdRequestStatus;

/** Stand-in for the InMobi SDK's minified class Ve (InMobi is not served): the step called, running no ad service. */
public class Ve {
    public static void a(U0 unit, Ve target, InMobiAdRequestStatus status) {
    }
}
