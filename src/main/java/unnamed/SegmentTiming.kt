package unnamed

/** A live HLS segment's place on the player's timeline and on the wall clock (seconds), by media sequence. */
class SegmentTiming(
    @JvmField var playbackStart: Double,
    @JvmField var playbackEnd: Double,
    @JvmField val wallClockStart: Double,
    @JvmField val wallClockEnd: Double,
    @JvmField val sequence: Long,
)
