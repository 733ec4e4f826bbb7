/*
 * Writes a string into a packet as raw bytes.
 */
package unnamed

object TextIo {
    /** Writes the text's UTF-8 bytes into the packet. */
    @JvmStatic
    fun writeText(packet: BytePacket, text: String) {
        // Adds no length prefix; "é" adds two bytes.
        for (b in text.toByteArray(Charsets.UTF_8)) packet.writeByte(b)
    }
}
