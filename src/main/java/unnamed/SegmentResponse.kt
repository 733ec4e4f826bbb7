package unnamed

import kotlinx.serialization.Serializable

/** The page's answer to a SegmentRequest: data is the segment's bytes in base64. */
@Serializable
class SegmentResponse(val id: Int, val data: String)
