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
}
