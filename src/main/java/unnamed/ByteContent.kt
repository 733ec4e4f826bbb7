package unnamed

/** A whole body with its content type. */
class ByteContent(@JvmField val bytes: ByteArray, @JvmField val contentType: String)
