package unnamed

/** A reader session holding the source it reads. */
class ReadSession(@JvmField val source: ByteReadSource)
