/*
 * Serves as a request and response channel to a web page over a WebView message channel, as a
 * context holder, or as a cache of media source factories keyed by content type, depending on
 * which constructor built it. In the channel role, sendRequest registers a CompletableDeferred
 * under a random id in a mutex-guarded map and then posts a JSON request. The port callback
 * decodes each JSON response, completes the matching deferred with the Base64-decoded bytes and
 * removes it. closeSegments fails every deferred still pending and empties the map. In the factory
 * role, getMediaSourceFactory keeps a supplier per content type, configures the factory it yields
 * and caches that factory.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Base64
import android.webkit.WebView
import androidx.media3.common.C
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.datasource.DataSource
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.SubtitleParser
import com.google.common.base.Supplier
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebMessagePortCompat
import androidx.webkit.WebViewCompat
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.random.Random
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

// The fields are shared by three roles: the web message channel, the context holder
// and the media source factory cache; each constructor fills the ones its role uses.
@Suppress("UNCHECKED_CAST")
class WebMessageProtocol {

    /**
     * Read as a LoadErrorHandlingPolicy in getMediaSourceFactory and applied only to factories
     * built after it is set, because cached factories are returned untouched.
     */
    @JvmField
    var options: Any? = null

    /**
     * The factory role reads it as the ExtractorsFactory for progressive sources.
     */
    @JvmField
    val owner: Any

    /**
     * In the factory role this is the supplier map keyed by content type.
     */
    @JvmField
    val scope: Any?

    @JvmField
    var cache: Any? = null

    /**
     * The channel role keeps pending requests by id here; the factory role reads it as the
     * DataSource.Factory.
     */
    @JvmField
    var store: Any? = null

    /**
     * A Mutex over the store in the channel role; the SubtitleParser.Factory in the factory role.
     */
    @JvmField
    var guard: Any? = null

    /**
     * Passed to experimentalParseSubtitlesDuringExtraction for each new factory.
     */
    @JvmField
    var enabled: Boolean = false

    /**
     * The callback is set on port 0 before port 1 goes to the page, so a reply sent at once
     * already has a listener.
     */
    constructor(webView: WebView, coroutineScope: CoroutineScope) {
        owner = webView
        scope = coroutineScope
        // The channel's first port both receives responses and posts requests; the second is
        // handed to the page, which answers through it.
        val ports = WebViewCompat.createWebMessageChannel(webView)
        cache = ports
        store = LinkedHashMap<Int, CompletableDeferred<ByteArray>>()
        guard = Mutex()
        ports[0].setWebMessageCallback(object : WebMessagePortCompat.WebMessageCallbackCompat() {
            override fun onMessage(port: WebMessagePortCompat, message: WebMessageCompat?) {
                // A message without data, or one that fails JSON decoding, throws inside the
                // callback.
                val data = message?.data ?: throw Exception("Error: data can't be null")
                val body = Json.decodeFromString(SegmentResponse.serializer(), data)

                // Lookup and removal go through the suspending Mutex, so they run in a coroutine.
                // An id with no entry, such as one already cleared by closeSegments, yields null
                // and is skipped.
                coroutineScope.launch {
                    getSegment(body.id)?.complete(Base64.decode(body.data, Base64.DEFAULT))
                    removeSegment(body.id)
                }
            }
        })
        // The empty message only transfers port 1; the origin "*" lets any page origin receive it.
        WebViewCompat.postWebMessage(webView, WebMessageCompat("", arrayOf(ports[1])), Uri.parse("*"))
    }

    constructor(context: Context) {
        owner = context
        scope = Defaults.DEFAULT
    }

    /**
     * The store is left null here and must hold a DataSource.Factory before a supplier is first created in
     * getMediaSourceFactory.
     */
    constructor(source: ExtractorsFactory, provider: SubtitleParser.Factory) {
        owner = source
        guard = provider
        scope = HashMap<Int, Supplier<*>>()
        cache = HashMap<Int, MediaSource.Factory>()
        enabled = true
    }

    suspend fun sendRequest(requestString: String): CompletableDeferred<ByteArray> {
        val segment = CompletableDeferred<ByteArray>()

        // Request ids fall in 0..9999; an id still pending is drawn again. The deferred is
        // registered before posting so that a fast response finds it in the store.
        var requestId: Int
        do {
            // For example, if id 42 is pending, putSegment returns false and another id is drawn.
            requestId = Random.nextInt(10000)
        } while (!putSegment(requestId, segment))
        val requestMessage = SegmentRequest(requestId, requestString)

        val body = Json.encodeToString(SegmentRequest.serializer(), requestMessage)
        // The caller awaits the returned deferred, which the port callback completes when the page
        // answers.
        withContext(Dispatchers.Main) { (cache as Array<WebMessagePortCompat>)[0].postMessage(WebMessageCompat(body)) }

        return segment
    }

    suspend fun getSegment(segmentId: Int): CompletableDeferred<ByteArray>? =
        (guard as Mutex).withLock { (store as LinkedHashMap<Int, CompletableDeferred<ByteArray>>)[segmentId] }

    suspend fun removeSegment(segmentId: Int) {
        (guard as Mutex).withLock { (store as LinkedHashMap<Int, CompletableDeferred<ByteArray>>).remove(segmentId) }
    }

    /**
     * Returns true only when the id was free; putIfAbsent keeps the existing entry.
     */
    suspend fun putSegment(segmentId: Int, segment: CompletableDeferred<ByteArray>): Boolean =
        (guard as Mutex).withLock { (store as LinkedHashMap<Int, CompletableDeferred<ByteArray>>).putIfAbsent(segmentId, segment) == null }

    /**
     * Completed deferreds are just dropped. Any response that arrives afterwards finds no entry.
     */
    suspend fun closeSegments() {
        val segments = store as LinkedHashMap<Int, CompletableDeferred<ByteArray>>
        (guard as Mutex).withLock {
            segments.values.forEach { segment ->
                if (!segment.isCompleted)
                    segment.completeExceptionally(Exception("WebMessageProtocol is closing, no segment data will arrive."))
            }
            segments.clear()
        }
    }

    // Returns the cached factory for the content type, creating and configuring it on first use.
    fun getMediaSourceFactory(contentType: Int): MediaSource.Factory {
        val factories = cache as HashMap<Int, MediaSource.Factory>
        val existing = factories[contentType]
        // The configuration below runs only once per content type, on the first call.
        if (existing != null) {
            return existing
        }
        val suppliers = scope as HashMap<Int, Supplier<*>>
        var supplier = suppliers[contentType]
        if (supplier == null) {
            val dataSourceFactory = store as DataSource.Factory
            supplier = when (contentType) {
                C.CONTENT_TYPE_DASH -> {
                    // Each supplier builds a new factory by reflection, calling a constructor that
                    // takes the DataSource.Factory.
                    val factoryClass = DashMediaSource.Factory::class.java.asSubclass(MediaSource.Factory::class.java)
                    Supplier { factoryClass.getConstructor(DataSource.Factory::class.java).newInstance(dataSourceFactory) }
                }
                C.CONTENT_TYPE_SS -> {
                    // Loaded by name, so Class.forName throws ClassNotFoundException if the module
                    // is not on the classpath.
                    val factoryClass = Class.forName("androidx.media3.exoplayer.smoothstreaming.SsMediaSource\$Factory")
                        .asSubclass(MediaSource.Factory::class.java)
                    Supplier { factoryClass.getConstructor(DataSource.Factory::class.java).newInstance(dataSourceFactory) }
                }
                C.CONTENT_TYPE_HLS -> {
                    val factoryClass = HlsMediaSource.Factory::class.java.asSubclass(MediaSource.Factory::class.java)
                    Supplier { factoryClass.getConstructor(DataSource.Factory::class.java).newInstance(dataSourceFactory) }
                }
                C.CONTENT_TYPE_RTSP -> {
                    val factoryClass = Class.forName("androidx.media3.exoplayer.rtsp.RtspMediaSource\$Factory")
                        .asSubclass(MediaSource.Factory::class.java)
                    // Uses the no-argument constructor, so the DataSource.Factory is not passed
                    // here.
                    Supplier { factoryClass.getConstructor().newInstance() }
                }
                // C.CONTENT_TYPE_OTHER yields a progressive source factory that uses the stored
                // ExtractorsFactory.
                C.CONTENT_TYPE_OTHER -> Supplier { ProgressiveMediaSource.Factory(dataSourceFactory, owner as ExtractorsFactory) }
                else -> throw IllegalArgumentException("Unrecognized contentType: $contentType")
            }
            suppliers[contentType] = supplier
        }
        val factory = supplier.get() as MediaSource.Factory
        val factoryOptions = options as LoadErrorHandlingPolicy?
        if (factoryOptions != null) {
            factory.setLoadErrorHandlingPolicy(factoryOptions)
        }
        // The guard field holds the subtitle parser factory in this role.
        factory.setSubtitleParserFactory(guard as SubtitleParser.Factory)
        factory.experimentalParseSubtitlesDuringExtraction(enabled)
        factories[contentType] = factory
        return factory
    }
}
