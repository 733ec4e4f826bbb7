package unnamed

/** A copy buffer. */
class DataBuffer(@JvmField val bytes: ByteArray)
