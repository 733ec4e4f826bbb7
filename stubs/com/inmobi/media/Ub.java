package com.inmobi.media;

import org.json.JSONObject;

/** Stand-in for the InMobi SDK's minified class Ub (InMobi is not served): the step called, running no ad service. */
public class Ub {
    public static void a(Ub target, g7 request, JSONObject response) {
    }
}
