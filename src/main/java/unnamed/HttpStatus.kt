/*
 * Pairs a status code with its reason phrase; the companion holds the shared instances used in
 * replies.
 */
package unnamed

/** An HTTP status line. */
class HttpStatus(@JvmField val code: Int, @JvmField val description: String) {
    companion object {
        @JvmField val OK = HttpStatus(200, "OK")
        @JvmField val PARTIAL_CONTENT = HttpStatus(206, "Partial Content")
        @JvmField val BAD_REQUEST = HttpStatus(400, "Bad Request")
        @JvmField val BAD_GATEWAY = HttpStatus(502, "Bad Gateway")
        @JvmField val INTERNAL_SERVER_ERROR = HttpStatus(500, "Internal Server Error")
    }
}
