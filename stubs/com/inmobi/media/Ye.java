package com.inmobi.media;

import com.inmobi.unifiedId.InMobiUnifiedIdInterface;

import org.json.JSONObject;

/** Stand-in for the InMobi SDK's minified class Ye (InMobi is not served): the step called, running no ad service. */
public class Ye {
    public static void b(InMobiUnifiedIdInterface callback, JSONObject ids, Error error) {
    }
}
