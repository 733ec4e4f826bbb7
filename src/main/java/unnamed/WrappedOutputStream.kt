/*
 * Every write and flush goes straight to fileOutputStream with no buffering of its own, and close
 * is the only call that is cut off.
 */
package unnamed

import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Hands a file stream to a serializer without letting it close the stream: the writer syncs and
 * closes the file itself.
 */
internal class WrappedOutputStream(val fileOutputStream: FileOutputStream) : OutputStream() {
    override fun write(b: Int) {
        fileOutputStream.write(b)
    }

    override fun write(b: ByteArray) {
        fileOutputStream.write(b)
    }

    override fun write(bytes: ByteArray, off: Int, len: Int) {
        fileOutputStream.write(bytes, off, len)
    }

    /**
     * This is empty, so fileOutputStream stays open after close() and later writes still reach it.
     */
    override fun close() {
    }

    override fun flush() {
        fileOutputStream.flush()
    }
}
