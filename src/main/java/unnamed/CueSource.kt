package unnamed

/** Timed subtitle text: the cues shown at a time, and the times at which they change. */
interface CueSource {
    /** The cues to show at the time (microseconds). */
    fun buildSegments(timeUs: Long): List<*>

    /** The event time at the index, in microseconds. */
    fun getSegmentTime(index: Int): Long

    /** The index of the first event time after the time, or -1 when there is none. */
    fun findIndex(timeUs: Long): Int

    /** How many event times there are. */
    fun size(): Int
}
