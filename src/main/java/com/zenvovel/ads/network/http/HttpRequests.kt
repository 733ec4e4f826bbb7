/*
 * Sends requests through its own OkHttp client, which adds RequestInterceptor and follows no
 * redirects, HTTP or HTTPS. No response is returned to callers. Each request is built with
 * HttpClient.buildRequest and forced to the network. It can also get a JSON POST body. A URL that
 * fails to build is skipped without error.
 */
package com.zenvovel.ads.network.http

import com.zenvovel.ads.okhttp.HttpClientProvider
import com.zenvovel.ads.okhttp.extensions.fetch
import com.zenvovel.ads.utils.JsonSerializer
import okhttp3.CacheControl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

internal object HttpRequests {

    private val jsonMediaType by lazy {
        "application/json; charset=utf-8".toMediaType()
    }
    private val client by lazy {
        HttpClientProvider.build(::configureClient)
    }

    private fun configureClient(builder: OkHttpClient.Builder) = builder.apply {
        addInterceptor(RequestInterceptor)
        followRedirects(false)
        followSslRedirects(false)
    }

    suspend fun execute(request: Request) {
        client.fetch<Unit>(request)
    }

    suspend fun executeUrl(url: String) {
        buildRequest(url)?.let { execute(it) }
    }

    suspend fun executeUrlWithBody(url: String, body: Any?) {
        buildRequest(url) {
            setRequestBody(body)
        }?.let { execute(it) }
    }

    private fun buildRequest(url: String, block: (Request.Builder.() -> Unit)? = null) =
        HttpClient.buildRequest(url) { configureRequest(block) }

    private fun Request.Builder.configureRequest(block: (Request.Builder.() -> Unit)? = null) =
        apply {
            // FORCE_NETWORK is set before block runs, so block can still replace the cache
            // control.
            cacheControl(CacheControl.FORCE_NETWORK)
            block?.invoke(this)
        }

    private fun Request.Builder.setRequestBody(body: Any?) =
        post(RequestBody.create(jsonMediaType, JsonSerializer.serialize(body)))

}
