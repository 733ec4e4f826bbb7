package unnamed

import kotlinx.serialization.Serializable

/** A segment request posted to the P2P page. */
@Serializable
class SegmentRequest(val id: Int, val data: String)
