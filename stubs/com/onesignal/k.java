package com.onesignal;

import android.content.Context;

import org.json.JSONArray;

/**
 * Stand-in for OneSignal's minified notification-channel manager (com.onesignal.k, absent from
 * OneSignal 4.8.12): the step that takes the channel list from the remote params; no channel is made here.
 */
public class k {
    public static void c(Context context, JSONArray channels) {
    }
}
