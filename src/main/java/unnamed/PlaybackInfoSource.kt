package unnamed

import kotlin.coroutines.Continuation

/** Gives the player's current PlaybackInfo. */
fun interface PlaybackInfoSource {
    fun fetch(cont: Continuation<Any?>): Any?
}
