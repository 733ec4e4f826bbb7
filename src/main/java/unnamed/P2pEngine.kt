/*
 * Exposes the engine's enabled flag to Java callers in suspend form: each method takes a
 * Continuation and defers the holder call to Suspending.call.
 */
package unnamed

import kotlin.coroutines.Continuation

/** The P2P engine's on/off state, kept in a MultiTypeHolder flag guarded by its lock. */
class P2pEngine(@JvmField val state: MultiTypeHolder = MultiTypeHolder(0.toByte(), 0)) {
    fun setEnabled(enabled: Boolean, cont: Continuation<Any?>): Any? = Suspending.call(cont) { state.updateEnabledSuspend(enabled) }

    fun isStopped(cont: Continuation<Any?>): Any? = Suspending.call(cont) { !state.isActiveSuspend() }
}
