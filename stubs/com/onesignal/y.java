package com.onesignal;

import android.content.Context;
import android.util.Log;

import unnamed.InfluenceTracker;
import unnamed.LogHelper;
import unnamed.RemoteParamsHolder;
import unnamed.PreferencesRepository;
import unnamed.ValuePair;

/**
 * Stand-in for OneSignal's minified core class (com.onesignal.y, absent from OneSignal 4.8.12): the
 * state the remote-params handler reads and writes, its log, and the init steps it calls. No push
 * service is started: init only keeps the app id and the app context.
 */
public class y {
    public static boolean L;
    public static boolean k;
    public static boolean l;
    public static String e;
    public static RemoteParamsHolder t = new RemoteParamsHolder();
    public static InfluenceTracker y = new InfluenceTracker();
    public static PreferencesRepository x = new PreferencesRepository();
    public static LogHelper p = new LogHelper();
    public static ValuePair Q;
    public static Context b_3;
    private static String appId;

    /** Logs at a OneSignal level: 1 fatal, 2 error, 3 warn, 4 info, 5 debug, 6 verbose. */
    public static void a(int level, String message, Throwable error) {
        int priority = level <= 2 ? Log.ERROR : level == 3 ? Log.WARN : level == 4 ? Log.INFO : level == 5 ? Log.DEBUG : Log.VERBOSE;
        Log.println(priority, "OneSignal", error == null ? message : message + "\n" + Log.getStackTraceString(error));
    }

    public static String p(Context context) {
        return appId;
    }

    public static void K(String id) {
        appId = id;
    }

    public static void x(Context context) {
        b_3 = context.getApplicationContext();
    }

    public static void C() {
    }

    public static void F() {
    }
}
