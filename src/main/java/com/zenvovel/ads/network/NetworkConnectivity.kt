package com.zenvovel.ads.network

import android.content.Context
import com.zenvovel.ads.network.impl.CapabilitiesNetworkState
import com.zenvovel.ads.network.impl.NetworkState

internal object NetworkConnectivity {

    fun createProvider(context: Context): NetworkState {
        return CapabilitiesNetworkState(context)
    }

    fun isConnected(context: Context): Boolean {
        // An unknown connection state (null) counts as connected, so requests still proceed.
        return createProvider(context).isConnected ?: true
    }

}
