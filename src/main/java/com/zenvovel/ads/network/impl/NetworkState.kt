/*
 * Each answer is nullable, so callers can tell false, meaning "not connected", apart from null,
 * meaning "unknown".
 */
package com.zenvovel.ads.network.impl

import com.zenvovel.ads.network.models.NetworkType

/**
 * The device's current network; null where it cannot be told.
 */
internal interface NetworkState {

    fun isConnected(): Boolean?

    fun isVpn(): Boolean?

    fun getType(): NetworkType?

}
