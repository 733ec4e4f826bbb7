/*
 * Keeps segment names in a concurrent key set; isCurrent is a plain membership test.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

/** The segments the P2P engine holds as current. */
class SegmentTracker {
    @JvmField val current: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun isCurrent(segment: String): Boolean = segment in current
}
