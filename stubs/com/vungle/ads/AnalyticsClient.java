package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.LogEntry;

/** Stand-in for the Vungle SDK's analytics client (Vungle is not served): the error-report step called, sending nothing. */
public class AnalyticsClient {
    public static void c(Sdk.SDKError.Reason reason, String message, LogEntry entry) {
    }
}
