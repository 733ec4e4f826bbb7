/*
 * Copies bytes from a ByteReadSource to a ByteWriteChannel with blocking stream calls. The
 * continuation is never used, so both methods return the count directly rather than suspending.
 */
package unnamed

import kotlin.coroutines.Continuation

object ChannelCopier {
    /** Copies the whole source into the target and flushes it; returns the byte count. */
    @JvmStatic
    fun copy(source: ByteReadSource, target: ByteWriteChannel, cont: Continuation<Any?>): Any? {
        val count = source.input.copyTo(target.output)
        target.output.flush()
        return count
    }

    /** Copies at most limit bytes from the source to the sink; returns the count. */
    @JvmStatic
    fun copyTo(source: ByteReadSource, sink: ByteWriteChannel, limit: Long, cont: Continuation<Any?>): Any? {
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var total = 0L
        while (total < limit) {
            // Each read asks for at most the bytes still allowed. For example, a limit of 10000
            // with an 8192-byte buffer reads up to 8192 bytes, then up to 1808.
            val read = source.input.read(buffer, 0, minOf(buffer.size.toLong(), limit - total).toInt())
            if (read < 0) break
            sink.output.write(buffer, 0, read)
            total += read
        }
        sink.output.flush()
        return total
    }
}
