/*
 * Sends an activity record to the API on an IO coroutine, guarded by an AtomicLock. record checks
 * that the SDK is ready, takes the lock, and then launches the request. It returns true once the
 * request is launched, and false if any of those steps throws. A failed request is logged and
 * releases the lock, while a successful one leaves it held.
 */
package com.zenvovel.ads.lifecycle.api

import android.content.Context
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.ZenvovelSdk
import com.zenvovel.ads.api.ApiClient
import com.zenvovel.ads.api.factories.ActivityRequestFactory
import com.zenvovel.ads.atomic.AtomicLock
import com.zenvovel.ads.internal.extensions.requireReady
import com.zenvovel.ads.lifecycle.ProcessLifecycle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object ActivityRecorder {

    /* Properties */

    private val scope by lazy { createScope() }

    /**
     * Locked when an activity gets recorded, and unlocked again if the recording fails.
     */
    private val recording = AtomicLock()

    /* Methods */

    private fun createScope() = CoroutineScope(Dispatchers.IO)

    /**
     * True only means the request was launched; its outcome reaches exceptionHandler, never the
     * caller.
     */
    fun record(context: Context) = try {
        ZenvovelSdk.requireReady()

        recording.lock()

        scope.launch(exceptionHandler) {
            ActivityRequestFactory.create(context).let { ApiClient.getService().recordActivity(it) }
        }

        true
    } catch (t: Throwable) {
        false
    }

    fun recordIfForeground(context: Context): Boolean {
        // In the background nothing is recorded, false is returned and the lock is left alone.
        if (!ProcessLifecycle.isForeground()) return false
        return record(context)
    }

    /* Handlers */

    private val exceptionHandler = CoroutineExceptionHandler { _, t ->
        ZenvovelLog.d("Failed to record activity", t)
        // Only failures release the lock, so a later record call can take it again and retry.
        recording.unlock()
    }
}
