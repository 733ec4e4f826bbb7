package unnamed

import kotlinx.serialization.Serializable

/** The player's state pushed to the P2P page. */
@Serializable
class PlaybackInfo(val positionMs: Long, val bufferedPositionMs: Long, val playing: Boolean)
