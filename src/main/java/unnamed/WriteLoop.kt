/*
 * Copies endpoint.input to channel.output until the end of the stream and returns the number of
 * bytes copied as a Long.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Copies the endpoint into the channel through the buffer, at most chunkSize bytes a pass. */
class WriteLoop(
    @JvmField val endpoint: ChannelEndpoint,
    @JvmField val buffer: DataBuffer,
    @JvmField val channel: ByteWriteChannel,
    @JvmField val chunkSize: Long,
) {
    fun execute(flush: Boolean, cont: Continuation<Any?>): Any? {
        // The buffer's array is reused if it has one. Otherwise min(chunkSize, 8192) bytes are
        // allocated, so a chunkSize of 100 gives 100 bytes.
        val bytes = if (buffer.bytes.isNotEmpty()) buffer.bytes else ByteArray(minOf(chunkSize, DEFAULT_BUFFER_SIZE.toLong()).toInt())
        val size = minOf(bytes.size.toLong(), chunkSize).toInt()
        var total = 0L
        while (true) {
            val read = endpoint.input.read(bytes, 0, size)
            if (read < 0) break
            channel.output.write(bytes, 0, read)
            total += read
            // With flush set, the output is flushed after every chunk rather than once at the end.
            if (flush) channel.output.flush()
        }
        return total
    }
}
