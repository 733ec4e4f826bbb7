package unnamed

/** Where playback is (wall-clock seconds for a live stream, else player seconds) and at what speed. */
data class PlaybackPoint(@JvmField val position: Double, @JvmField val speed: Float)
