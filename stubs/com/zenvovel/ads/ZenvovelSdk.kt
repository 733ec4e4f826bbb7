package com.zenvovel.ads

/**
 * Stand-in for the Zenvovel ad SDK's entry point (no registry serves the SDK). The ad service is
 * not rebuilt and nothing starts the SDK here, so it is never initialized nor ready.
 */
object ZenvovelSdk {

    private const val VERSION = "1.0.0"

    fun getVersion() = VERSION

    fun isInitialized() = false

    fun isReady() = false

}
