/*
 * respond picks the status and content type from the content's class, while respondText takes them
 * as given. Both go through write, which sends a response at most once for each call object, with
 * responded as the mark.
 */
package unnamed

import java.io.OutputStream

/** One request's answer, written as an HTTP/1.1 response to the connection's output. */
open class ServerCall(private val output: OutputStream) {
    @Volatile
    @JvmField var responded = false

    suspend fun respond(content: Any, type: TypeDescriptor) {
        // The branches are tried in order, so a RangedByteContent is always sent as
        // PARTIAL_CONTENT. Any other object is sent as its toString text, encoded in UTF-8.
        when (content) {
            is RangedByteContent -> write(HttpStatus.PARTIAL_CONTENT, MediaTypes.segment, content.bytes)
            is ByteContent -> write(HttpStatus.OK, content.contentType, content.bytes)
            else -> write(HttpStatus.OK, "text/plain; charset=utf-8", content.toString().toByteArray())
        }
    }

    fun respondText(text: String, status: HttpStatus) = write(status, "text/plain; charset=utf-8", text.toByteArray())

    @Synchronized
    private fun write(status: HttpStatus, contentType: String, body: ByteArray) {
        // The check and the set run under the same lock, so two concurrent writers can't both
        // pass. A second response throws IllegalStateException.
        check(!responded) { "Response has already been sent" }
        responded = true
        // Content-Length is the body's byte count, not its character count.
        val head = "HTTP/1.1 ${status.code} ${status.description}\r\nContent-Type: $contentType\r\n" +
            "Content-Length: ${body.size}\r\nConnection: close\r\n\r\n"
        output.write(head.toByteArray())
        output.write(body)
        output.flush()
    }
}
