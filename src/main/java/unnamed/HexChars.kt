/*
 * Holds the hex digit table, indexed by nibble value, and one shared 64-character buffer.
 */
package unnamed

/** Lower-case hex digits, and the shared buffer a SHA-256 digest (32 bytes, 64 digits) is written into. */
object HexChars {
    @JvmField val digits: CharArray = "0123456789abcdef".toCharArray()
    @JvmField val buffer = CharArray(64)
}
