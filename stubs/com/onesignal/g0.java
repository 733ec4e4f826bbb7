package com.onesignal;

/** Stand-in for OneSignal's minified pending-operation state (com.onesignal.g0, absent from OneSignal 4.8.12): the running flag (i), its lock (a) and the pending value (c). */
public class g0 {
    public boolean i;
    public final Object a = new Object();
    public Object c;
}
