package com.zenvovel.ads.okhttp.extensions

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

/**
 * Any failure, a missing body or no block gives null.
 */
internal suspend fun <T> OkHttpClient.fetch(request: Request, block: ((ResponseBody) -> T)? = null) = runCatching {
    val response = newCall(request).await()
    response.body?.let { body -> block?.invoke(body) }
}.getOrNull()
