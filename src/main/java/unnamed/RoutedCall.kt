/*
 * Parses an HTTP request line, its query string and its headers from a stream into a
 * RoutedRequest. It then wraps that request with the output stream as a call.
 */
package unnamed

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream

/** A call received by the local proxy: its request and its answer. */
class RoutedCall(@JvmField val request: RoutedRequest, output: OutputStream) : ServerCall(output) {
    /**
     * Links the request back to this call, which fills its lateinit call field.
     */
    init {
        request.call = this
    }

    companion object {
        /** Reads a request line and headers; null when the connection closed first. */
        @JvmStatic
        fun read(input: InputStream, output: OutputStream): RoutedCall? {
            val reader = BufferedReader(InputStreamReader(input, Charsets.ISO_8859_1))
            val line = reader.readLine() ?: return null
            val parts = line.split(' ')
            val target = parts.getOrElse(1) { "/" }
            val query = target.substringAfter('?', "")
            val parameters = LinkedHashMap<String, String>()
            for (pair in query.split('&')) {
                if (pair.isEmpty()) continue
                val value = pair.substringAfter('=', "")
                // For "a=1&a=2&b" the map gets a → 1 and b → "", since putIfAbsent keeps the first
                // value.
                parameters.putIfAbsent(UrlDecoding.decode(pair.substringBefore('=')), UrlDecoding.decode(value))
            }
            val request = RoutedRequest(parts[0], target.substringBefore('?'), parameters)
            while (true) {
                val header = reader.readLine()
                if (header.isNullOrEmpty()) break
                // A line without ':' uses the whole line as both name and value. A repeated name
                // keeps its last value.
                request.headers[header.substringBefore(':').trim()] = header.substringAfter(':').trim()
            }
            return RoutedCall(request, output)
        }
    }
}
