package com.vungle.ads.internal.util;

/** Stand-in for the Vungle SDK's log entry (Vungle is not served): the type only. */
public class LogEntry {
}
