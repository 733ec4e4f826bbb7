/*
 * Asks the process-wide lifecycle owner, so the answer covers all activities, and it is read at
 * call time rather than observed.
 */
package com.zenvovel.ads.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

internal object ProcessLifecycle {

    /**
     * True while one of the app's activities is started.
     */
    fun isForeground() =
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

}
