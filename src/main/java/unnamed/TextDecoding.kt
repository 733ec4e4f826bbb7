/*
 * Decodes the first length bytes as UTF-8; a length beyond the array throws.
 */
package unnamed

object TextDecoding {
    @JvmStatic
    fun decode(length: Int, bytes: ByteArray): String = String(bytes, 0, length, Charsets.UTF_8)
}
