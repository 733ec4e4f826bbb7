/*
 * Picks a connectivity reader by Android API level and uses it to answer whether the device is
 * online.
 */
package com.zenvovel.ads.network

import android.content.Context
import android.os.Build
import com.zenvovel.ads.network.impl.CapabilitiesNetworkState
import com.zenvovel.ads.network.impl.LegacyNetworkState
import com.zenvovel.ads.network.impl.NetworkState

internal object NetworkConnectivity {

    fun createProvider(context: Context): NetworkState {
        // ConnectivityManager.activeNetwork exists from API 23; below it the legacy NetworkInfo is read.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return LegacyNetworkState(context)
        return CapabilitiesNetworkState(context)
    }

    fun isConnected(context: Context): Boolean {
        // A null result from the provider is treated as connected, and a new provider is created
        // on every call.
        return createProvider(context).isConnected() ?: true
    }

}
