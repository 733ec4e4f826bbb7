package com.zenvovel.ads.internal.extensions

import com.zenvovel.ads.ZenvovelSdk

/**
 * Throws if the SDK has not been initialized yet.
 */
internal fun ZenvovelSdk.requireInitialized() {
    // `require` throws IllegalArgumentException with this message when the check fails.
    require(ZenvovelSdk.isInitialized()) { "Zenvovel SDK is not initialized yet" }
}

/**
 * Throws if the SDK is not ready yet.
 */
internal fun ZenvovelSdk.requireReady() {
    require(ZenvovelSdk.isReady()) { "Zenvovel SDK is not ready yet" }
}
