package unnamed

/** The P2P engine has no such segment. */
class SegmentNotFoundException(message: String?) : Exception(message)
