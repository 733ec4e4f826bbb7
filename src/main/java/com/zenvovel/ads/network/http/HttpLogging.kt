/*
 * Exposes an OkHttp interceptor that logs requests and responses, including headers and full
 * bodies, through ZenvovelLog at verbose level.
 */
package com.zenvovel.ads.network.http

import com.zenvovel.ads.ZenvovelLog
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

internal object HttpLogging {

    val loggingInterceptor: Interceptor = HttpLoggingInterceptor(::log).also {
        it.level = HttpLoggingInterceptor.Level.BODY
    }

    private fun log(message: String) {
        ZenvovelLog.v(message)
    }

}
