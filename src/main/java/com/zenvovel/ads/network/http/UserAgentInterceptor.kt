/*
 * Sets the User-Agent header on each request passing through this interceptor, replacing any value
 * set earlier.
 */
package com.zenvovel.ads.network.http

import android.os.Build
import com.zenvovel.ads.ZenvovelSdk
import com.zenvovel.ads.device.DeviceInfo
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal object UserAgentInterceptor : Interceptor {

    private val defaultUserAgent by lazy {
        "Zenvovel/${ZenvovelSdk.getVersion()} Android/${Build.VERSION.SDK_INT}"
    }

    private fun Request.withUserAgent() = newBuilder().apply {
        // DeviceInfo.userAgent is used when non-null; otherwise the lazily built fallback is used,
        // for example "Zenvovel/<version> Android/34" on API 34.
        val ua = DeviceInfo.userAgent ?: defaultUserAgent
        header("User-Agent", ua)
    }.build()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().withUserAgent()
        return chain.proceed(request)
    }

}
