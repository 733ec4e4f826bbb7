package com.zenvovel.ads.okhttp.extensions

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

/**
 * Any failure, a missing body or no block gives null.
 */
internal suspend fun <T> OkHttpClient.fetch(request: Request, block: ((ResponseBody) -> T)? = null) = runCatching {
    val response = newCall(request).await()
    // With no block, or when it throws, the response is closed here; what a block returns (a
    // stream, say) is its caller's to close.
    runCatching { response.body?.let { body -> block?.invoke(body) } }
        .onFailure { response.close() }
        .also { if (block == null) response.close() }
        .getOrThrow()
}.getOrNull()
