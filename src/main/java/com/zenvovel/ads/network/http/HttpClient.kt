/*
 * Keeps one OkHttpClient with a disk cache, built on first use and sized by CacheDirectories, and
 * routes every fetch through it. cache, fetchBytes and fetchStream all go through the private
 * fetch, which catches any exception and returns null. As a result, callers see null or false
 * instead of an error. buildRequest is shared with HttpRequests, so both objects handle blank and
 * malformed URLs the same way.
 */
package com.zenvovel.ads.network.http

import android.content.Context
import com.zenvovel.ads.cache.utils.CacheDirectories
import com.zenvovel.ads.okhttp.HttpClientProvider
import com.zenvovel.ads.okhttp.extensions.readAllCount
import com.zenvovel.ads.okhttp.extensions.fetch
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

internal object HttpClient {

    private var client: OkHttpClient? = null

    /**
     * Synchronized so that concurrent first calls build and store only one client.
     */
    @Synchronized
    private fun getOrCreateClient(context: Context) =
        client ?: run {
            val ctx = context.applicationContext
            createClient(ctx).also { client = it }
        }

    private fun createClient(context: Context): OkHttpClient {
        val cache = createCache(context)
        return HttpClientProvider.build { it.configureCache(cache) }
    }

    private fun OkHttpClient.Builder.configureCache(cache: Cache) = apply {
        cache(cache)
    }

    private fun createCache(context: Context): Cache {
        val cacheDir = CacheDirectories.getDirectory(context)
        val cacheSize = CacheDirectories.getSize(cacheDir)
        return Cache(cacheDir, cacheSize)
    }

    /**
     * Attempts to cache a URL.
     */
    suspend fun cache(context: Context, url: String) =
        buildRequest(url)?.let {
            // True only when fetch returns non-null; a blank or malformed URL, or any thrown
            // error, gives false.
            fetch(context, it, ResponseBody::readAllCount) != null
        } ?: false

    suspend fun fetchBytes(context: Context, request: Request) =
        fetch(context, request) { it.bytes() }

    suspend fun fetchStream(context: Context, request: Request) =
        fetch(context, request) { it.byteStream() }

    private suspend fun <T> fetch(context: Context, request: Request, block: (ResponseBody) -> T?) =
        runCatching {
            val client = getOrCreateClient(context)
            client.fetch(request, block)
        }.getOrNull()

    /**
     * Create a OkHttp request from the given [url].
     */
    fun buildRequest(
        url: String?,
        block: (Request.Builder.() -> Unit)? = null
    ) = url.takeUnless { it.isNullOrEmpty() }?.let {
        // Request.Builder.url throws on a malformed URL; runCatching turns that, and any error
        // thrown by block, into null.
        runCatching {
            Request.Builder().apply {
                url(it)
                block?.invoke(this)
            }.build()
        }.getOrNull()
    }

}
