/*
 * Decodes the manifest parameter into an address and fetches that address with OkHttp on the IO
 * dispatcher. A failed fetch is answered with 502; otherwise every media line is rewritten and the
 * result is answered with 200.
 */
package unnamed

import java.util.Base64
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Answers "?manifest=" with the playlist fetched from the address the parameter carries (base64,
 * like segments), each media line pointed at this proxy's "?segment=" with its absolute address.
 */
class ManifestHandler(private val client: OkHttpClient) {
    fun handle(request: RoutedRequest, cont: Continuation<Any?>): Any? = Suspending.call(cont) {
        // The parameter uses the URL-safe alphabet, so - and _ become + and /, and padding is
        // stripped so it can be added back evenly; !! throws when the parameter is absent.
        val encoded = request.parameters["manifest"]!!.replace('-', '+').replace('_', '/').trimEnd('=')
        // Padding brings the length up to a multiple of 4: a length of 10 gets two =, a length of
        // 8 gets none.
        val url = String(Base64.getDecoder().decode(encoded + "=".repeat((4 - encoded.length % 4) % 4)))
        val text = withContext(Dispatchers.IO) {
            // use closes the response, and a non-success status yields null in place of a body.
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) null else response.body!!.string()
            }
        }
        if (text == null) {
            request.call.respondText("Manifest $url could not be fetched", HttpStatus.BAD_GATEWAY)
        } else {
            val base = url.toHttpUrl()
            // Blank lines and lines starting with # pass through unchanged; any other line is
            // resolved against the manifest's address, so relative paths become absolute, and is
            // then encoded URL-safe without padding.
            val proxied = text.lines().joinToString("\n") { line ->
                if (line.isBlank() || line.startsWith("#")) line
                else "?segment=" + Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(base.resolve(line.trim()).toString().toByteArray())
            }
            request.call.respondText(proxied, HttpStatus.OK)
        }
        Unit
    }
}
