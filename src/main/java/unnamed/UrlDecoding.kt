/*
 * Example: "a%20b" becomes "a b"; a '%' within the last two characters, as in "50%", is copied
 * literally; invalid hex after '%' throws NumberFormatException.
 */
package unnamed

import java.io.ByteArrayOutputStream

object UrlDecoding {
    /** Percent-decodes a query component as UTF-8; '+' is kept as it is. */
    @JvmStatic
    fun decode(text: String): String {
        // Text without '%' is returned as the same string, skipping the byte buffer.
        if ('%' !in text) return text
        val out = ByteArrayOutputStream()
        var i = 0
        while (i < text.length) {
            val c = text[i]
            if (c == '%' && i + 2 < text.length) {
                out.write(text.substring(i + 1, i + 3).toInt(16))
                i += 3
            } else {
                out.write(c.toString().toByteArray())
                i++
            }
        }
        return out.toString("UTF-8")
    }
}
