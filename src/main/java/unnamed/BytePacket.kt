package unnamed

/** A byte buffer written at its end and read from its start. */
class BytePacket {
    private var bytes = ByteArray(64)
    private var start = 0
    private var end = 0

    fun isEmpty(): Boolean = start == end

    fun writeByte(value: Byte) {
        if (end == bytes.size) bytes = bytes.copyOf(bytes.size * 2)
        bytes[end++] = value
    }

    /** Reads up to length bytes into dest at offset; -1 when empty. */
    fun read(offset: Int, length: Int, dest: ByteArray): Int {
        if (isEmpty()) return -1
        val count = minOf(length, end - start)
        System.arraycopy(bytes, start, dest, offset, count)
        start += count
        return count
    }

    fun readRemaining(max: Int): ByteArray {
        val count = if (max < 0) end - start else minOf(max, end - start)
        val out = bytes.copyOfRange(start, start + count)
        start += count
        return out
    }
}
