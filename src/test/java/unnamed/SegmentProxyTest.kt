/*
 * Runs the proxy that PlayerFactory.newRouter serves on a local socket against a MockWebServer
 * origin, with one OkHttp client for both. The origin serves a one-segment playlist and the
 * segment: whole, or as a 206 carrying the Range header's bytes. Anything else gets 404. Requests
 * to the proxy carry the target URL base64-encoded in a segment or manifest query parameter. The
 * tests check that ranges are honoured, that playlist segment lines are rewritten into proxy
 * queries, and the 400 and 502 error answers.
 */
package unnamed

import android.app.Application
import java.net.ServerSocket
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The P2P engine's local proxy, with the engine off: segments come from a direct fetch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SegmentProxyTest {
    /**
     * 100 bytes whose values are the index times seven, so any slice can be compared against
     * copyOfRange.
     */
    private val segment = ByteArray(100) { (it * 7).toByte() }
    private val origin = MockWebServer()
    /**
     * The proxy serves on this scope, and tearDown cancels it; SupervisorJob keeps one failing
     * child from cancelling its siblings.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val client = OkHttpClient()
    private lateinit var proxy: ServerSocket

    @Before
    fun setUp() {
        origin.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val range = request.getHeader("Range")
                return when {
                    request.path == "/live/index.m3u8" -> MockResponse().setBody("#EXTM3U\n#EXTINF:4.0,\nseg-1.ts\n")
                    request.path != "/live/seg-1.ts" -> MockResponse().setResponseCode(404)
                    range == null -> MockResponse().setBody(Buffer().write(segment))
                    else -> {
                        // A header of bytes=10-29 gives first 10 and last 29; the end is
                        // inclusive, hence last + 1 for copyOfRange, which yields 20 bytes.
                        val (first, last) = range.removePrefix("bytes=").split('-').map { it.toInt() }
                        MockResponse().setResponseCode(206).setBody(Buffer().write(segment.copyOfRange(first, last + 1)))
                    }
                }
            }
        }
        // Port 0 lets the system pick a free port, which get reads back through proxy.localPort.
        proxy = PlayerFactory.newRouter(client).serve(scope, 0)
    }

    @After
    fun tearDown() {
        proxy.close()
        scope.cancel()
        origin.shutdown()
    }

    private fun get(query: String, range: String? = null): okhttp3.Response {
        val request = Request.Builder().url("http://127.0.0.1:${proxy.localPort}/?$query")
        if (range != null) request.header("Range", range)
        return client.newCall(request.build()).execute()
    }

    /**
     * URL-safe alphabet without padding, the same form the proxy writes into rewritten playlist
     * lines, as the manifest test checks.
     */
    private fun encode(url: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(url.toByteArray())

    @Test
    fun segmentRequestReturnsTheDirectFetchHonouringRange() {
        val url = origin.url("/live/seg-1.ts").toString()
        get("segment=" + encode(url), "bytes=10-29").use {
            assertEquals(206, it.code)
            assertArrayEquals(segment.copyOfRange(10, 30), it.body!!.bytes())
        }
        // The proxy passes the client's Range header on to the origin unchanged.
        assertEquals("bytes=10-29", origin.takeRequest().getHeader("Range"))
        // Without a Range the whole segment comes back; standard base64 with padding reads too.
        get("segment=" + Base64.getEncoder().encodeToString(url.toByteArray()).replace("+", "%2B")).use {
            assertEquals(200, it.code)
            assertArrayEquals(segment, it.body!!.bytes())
        }
    }

    @Test
    fun manifestRequestIsAnsweredWithItsSegmentsPointedAtTheProxy() {
        val manifest = get("manifest=" + encode(origin.url("/live/index.m3u8").toString())).use {
            assertEquals(200, it.code)
            it.body!!.string()
        }
        val lines = manifest.lines()
        assertEquals("#EXTINF:4.0,", lines[1])
        // The relative line seg-1.ts is resolved against the playlist's URL to /live/seg-1.ts, and
        // that absolute URL is encoded into a ?segment= query.
        assertEquals("?segment=" + encode(origin.url("/live/seg-1.ts").toString()), lines[2])
        get(lines[2].removePrefix("?")).use { assertArrayEquals(segment, it.body!!.bytes()) }
    }

    @Test
    fun requestsWithoutParameterOrReachableSegmentFail() {
        get("other=1").use {
            assertEquals(400, it.code)
            // A query with neither segment nor manifest gets 400 with this plain-text body.
            assertEquals("Missing required parameter", it.body!!.string())
        }
        get("segment=" + encode(origin.url("/live/missing.ts").toString())).use {
            // The origin's 404 comes back as a 502 whose body includes the upstream status.
            assertEquals(502, it.code)
            assertTrue(it.body!!.string().contains("404"))
        }
    }
}
