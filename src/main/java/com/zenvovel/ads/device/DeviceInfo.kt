/*
 * The system property is read once, on first access, and that result, null included, is kept for
 * every later read.
 */
package com.zenvovel.ads.device

internal object DeviceInfo {

    /**
     * The platform's HTTP user agent; null where the system gives none.
     */
    val userAgent: String? by lazy { System.getProperty("http.agent")?.takeUnless { it.isBlank() } }

}
