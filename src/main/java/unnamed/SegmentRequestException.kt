package unnamed

/** The P2P engine failed to get a segment. */
class SegmentRequestException(message: String?) : Exception(message)
