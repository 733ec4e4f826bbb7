/*
 * Callers emit JSON piece by piece: longs, single characters, raw text and text to quote.
 */
package unnamed

/** A JSON text writer. */
interface OutputWriter {
    fun writeLong(value: Long)
    fun writeChar(value: Char)
    fun write(text: String)
    fun writeQuoted(text: String)
}
