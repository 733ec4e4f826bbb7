/*
 * Small helpers that forward to ServerCall and BytePacket: one replies with text and a status, the
 * other reads the remaining bytes.
 */
package unnamed

object HttpIo {
    suspend fun respondText(call: ServerCall, text: String, status: HttpStatus = HttpStatus.OK) {
        call.respondText(text, status)
    }

    /** The packet's remaining bytes, at most max of them (all when max is negative). */
    @JvmStatic
    fun readBytes(packet: BytePacket, max: Int): ByteArray = packet.readRemaining(max)
}
