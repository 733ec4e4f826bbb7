package unnamed

import java.io.OutputStream

/** A byte channel written to an output stream. */
class ByteWriteSink(@JvmField val output: OutputStream)
