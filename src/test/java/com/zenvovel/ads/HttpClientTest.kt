/*
 * Tests the SDK's HTTP helpers against a MockWebServer that each test queues for itself.
 * HttpClient.buildRequest and fetchBytes return null instead of throwing on a bad address or a
 * failed connection, and cache returns false. Bodies reach the API-level checks requireSuccess and
 * getOrThrow through JsonSerializer, whatever the status. The OkHttp extension await is checked
 * for call cancellation, and fetch for releasing the connection back to the pool.
 */
package com.zenvovel.ads

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.google.gson.reflect.TypeToken
import com.zenvovel.ads.api.models.ApiException
import com.zenvovel.ads.api.models.ApiResponse
import com.zenvovel.ads.network.http.HttpClient
import com.zenvovel.ads.okhttp.extensions.await
import com.zenvovel.ads.okhttp.extensions.fetch
import com.zenvovel.ads.okhttp.extensions.getOrThrow
import com.zenvovel.ads.okhttp.extensions.requireSuccess
import com.zenvovel.ads.utils.JsonSerializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpClientTest {

    private val server = MockWebServer()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.shutdown()

    @Test
    fun fetchBytesReturnsTheBodyWithTheSdkUserAgent() = runBlocking {
        server.enqueue(MockResponse().setBody("ad markup"))
        // buildRequest gives null for an address it cannot use (see the empty-string case below),
        // hence the !!.
        val request = HttpClient.buildRequest(server.url("/ad").toString())!!

        val bytes = HttpClient.fetchBytes(context, request)

        assertEquals("ad markup", bytes?.toString(Charsets.UTF_8))
        // No platform agent on this JVM: the SDK's own agent replaces OkHttp's.
        assertEquals("Zenvovel/1.0.0 Android/35", server.takeRequest().getHeader("User-Agent"))
    }

    @Test
    fun cacheDrainsTheBodyAndFailuresGiveFalseOrNull() = runBlocking {
        // A 5000-byte body: cache reports true once it has read it through.
        server.enqueue(MockResponse().setBody("x".repeat(5000)))
        assertTrue(HttpClient.cache(context, server.url("/video").toString()))

        // The server is started and then stopped at once, so its address names a port where
        // nothing listens, and the connection fails.
        val closed = MockWebServer().apply { start(); shutdown() }
        assertNull(HttpClient.fetchBytes(context, HttpClient.buildRequest(closed.url("/gone").toString())!!))
        // Text that is no URL makes cache return false rather than throw.
        assertFalse(HttpClient.cache(context, "not a url"))
        assertNull(HttpClient.buildRequest(""))
    }

    @Test
    fun anErrorStatusTakesTheApiErrorPath() = runBlocking {
        // The HTTP layer hands any status's body on; the API check turns an unsuccessful answer
        // into ApiException with the server's message.
        server.enqueue(MockResponse().setResponseCode(503)
            .setBody("{\"isSuccessful\":false,\"error\":{\"message\":\"busy\"}}"))
        server.enqueue(MockResponse().setBody("{\"isSuccessful\":true}"))
        // The anonymous TypeToken subclass keeps the String type argument at run time, which Gson
        // needs to build ApiResponse<String>.
        val type = object : TypeToken<ApiResponse<String>>() {}.type

        // The 503 still yields a body, so the parse and the check below get to run.
        val failed = HttpClient.fetchBytes(context, HttpClient.buildRequest(server.url("/api").toString())!!)
        try {
            JsonSerializer.fromJson<ApiResponse<String>>(String(failed!!), type).requireSuccess()
            fail("an unsuccessful response passed")
        } catch (e: ApiException) {
            assertEquals("busy", e.message)
        }

        // The second queued answer: success, with no data field.
        val empty = HttpClient.fetchBytes(context, HttpClient.buildRequest(server.url("/api").toString())!!)
        try {
            JsonSerializer.fromJson<ApiResponse<String>>(String(empty!!), type).getOrThrow()
            fail("a successful response without data passed")
        } catch (e: IllegalArgumentException) {
            // getOrThrow also needs data
        }
    }

    @Test
    fun cancellingAPendingAwaitCancelsTheOkHttpCall() = runBlocking {
        // NO_RESPONSE lets the server read the request but never answer, so await stays suspended.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE))
        val call = OkHttpClient().newCall(Request.Builder().url(server.url("/slow")).build())

        // Run on the IO dispatcher so the runBlocking thread stays free to wait on the server.
        val job = launch(Dispatchers.IO) { call.await() }
        // Waits until the request has arrived, so the cancel hits a call that is in flight; the !!
        // fails the test if nothing comes within 5 s.
        server.takeRequest(5, TimeUnit.SECONDS)!!
        job.cancelAndJoin()

        assertTrue(call.isCanceled())
    }

    @Test
    fun aFetchWithNoBlockOrAFailingOneGivesItsConnectionBack() = runBlocking {
        val client = OkHttpClient()
        server.enqueue(MockResponse().setBody("unread"))
        server.enqueue(MockResponse().setBody("unread"))

        assertNull(client.fetch<String>(Request.Builder().url(server.url("/a")).build()))
        // Any IOException from the block is turned into null rather than thrown.
        assertNull(client.fetch(Request.Builder().url(server.url("/b")).build()) { throw IOException("bad") })

        // both answers came over one connection, now idle in the pool
        assertEquals(1, client.connectionPool.connectionCount())
        assertEquals(1, client.connectionPool.idleConnectionCount())
    }
}
