/*
 * Builds a new OkHttpClient on each call, adding the user-agent and logging interceptors first,
 * then letting the optional block adjust the builder before build.
 */
package com.zenvovel.ads.okhttp

import com.zenvovel.ads.network.http.HttpLogging
import com.zenvovel.ads.network.http.UserAgentInterceptor
import okhttp3.OkHttpClient

internal object HttpClientProvider {

    fun build(block: ((OkHttpClient.Builder) -> Unit)? = null) = OkHttpClient.Builder().run {
        // Interceptors
        addInterceptor(UserAgentInterceptor)
        addInterceptor(HttpLogging.loggingInterceptor)

        // Build!
        block?.invoke(this)
        build()
    }

}
