package com.zenvovel.ads.network.http

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stand-in for the Zenvovel ad SDK's request interceptor, which adds the ad service's own headers.
 * The ad service is not rebuilt, so requests go on as built.
 */
internal object RequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())

}
