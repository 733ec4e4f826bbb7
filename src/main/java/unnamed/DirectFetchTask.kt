/*
 * Runs as the coroutine body that proxies one segment. It makes a blocking OkHttp GET to the
 * segment's URL, then answers with a 502 text reply or relays the body bytes to the caller.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request

/** Fetches a segment from its own address (passing the Range on) and answers the call with it. */
class DirectFetchTask(
    @JvmField val segment: String,
    @JvmField val handler: SegmentHandler,
    @JvmField val call: ServerCall,
    @JvmField val range: String?,
    completion: Any?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val request = Request.Builder().url(segment)
        // A requested byte range is passed upstream so the upstream server can answer with partial
        // content.
        if (range != null) request.header("Range", range)
        // use closes the response on every path, including the early return after a failed status.
        client.newCall(request.build()).execute().use { response ->
            if (!response.isSuccessful) {
                HttpIo.respondText(call, "Segment $segment: HTTP ${response.code}", status = HttpStatus.BAD_GATEWAY)
                return
            }
            // The whole body is read into memory, and an upstream 206 is passed on as the
            // partial-reply flag.
            SegmentHandler.respondWithBytes(call, response.body!!.bytes(), response.code == 206)
        }
    }

    companion object {
        private val client = OkHttpClient()
    }
}
