/*
 * Thin wrappers over android.util.Log at the verbose and debug levels, all under one fixed tag so
 * the output can be filtered.
 */
package com.zenvovel.ads

import android.util.Log

/**
 * The SDK's logger, on Android's log.
 */
internal object ZenvovelLog {

    private const val TAG = "Zenvovel"

    fun v(message: String) {
        Log.v(TAG, message)
    }

    fun d(message: String, t: Throwable?) {
        Log.d(TAG, message, t)
    }

}
