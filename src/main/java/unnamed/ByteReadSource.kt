package unnamed

import java.io.InputStream

/** A byte channel read from an input stream. */
class ByteReadSource(@JvmField val input: InputStream)
