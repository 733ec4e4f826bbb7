/*
 * Reports connectivity from the active network's capability set. Each lazy value is computed on
 * first access and then kept, so an instance answers for the network as it was at that first
 * query, not for later changes. A missing connectivity service or any lookup that throws ends in
 * null rather than an exception.
 */
package com.zenvovel.ads.network.impl

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.zenvovel.ads.network.models.NetworkType

internal class CapabilitiesNetworkState(context: Context) : NetworkState {

    private val capabilities by lazy {
        runCatching {
            connectivityManager?.getNetworkCapabilities(activeNetwork ?: return@runCatching null)
        }.getOrNull()
    }

    private val connectivityManager by lazy {
        resolveConnectivityManager(context)
    }

    private val activeNetwork by lazy {
        runCatching { connectivityManager?.activeNetwork }.getOrNull()
    }

    override fun isConnected() = activeNetwork != null

    override fun isVpn() = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN)

    override fun getType() = capabilities?.run {
        // Checks run in order, so a network with both cellular and Wi-Fi transports reports
        // CELLULAR.
        when {
            hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> NetworkType.BLUETOOTH
            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> NetworkType.WIFI
            else -> null
        }
    }

    private companion object {

        private fun resolveConnectivityManager(context: Context) = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    }

}
