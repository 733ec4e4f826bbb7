package unnamed

/** A partial body, the bytes of the requested range (status 206). */
class RangedByteContent(@JvmField val bytes: ByteArray)
