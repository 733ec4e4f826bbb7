/*
 * Answers the same questions through the deprecated active NetworkInfo, read once on first use and
 * kept for the instance's life. A missing connectivity service or a throwing lookup makes
 * networkInfo null, and then every method returns null.
 */
package com.zenvovel.ads.network.impl

import android.content.Context
import android.net.ConnectivityManager
import com.zenvovel.ads.network.models.NetworkType

internal class LegacyNetworkState(context: Context) : NetworkState {

    private val connectivityManager by lazy {
        resolveConnectivityManager(context)
    }

    // Deprecated
    @Suppress("DEPRECATION")
    private val networkInfo by lazy {
        runCatching { connectivityManager?.activeNetworkInfo }.getOrNull()
    }

    /**
     * Unlike the capabilities-based variant, this gives null, not false, when no network info is
     * available.
     */
    override fun isConnected(): Boolean? = networkInfo?.isConnected

    override fun isVpn(): Boolean? = networkInfo?.run {
        type == ConnectivityManager.TYPE_VPN
    }

    // Deprecated
    @Suppress("DEPRECATION")
    override fun getType() = networkInfo?.run {
        // Only the listed legacy type constants map to a category, so a VPN type returns null
        // here.
        when (type) {
            ConnectivityManager.TYPE_BLUETOOTH -> NetworkType.BLUETOOTH
            ConnectivityManager.TYPE_ETHERNET -> NetworkType.ETHERNET
            ConnectivityManager.TYPE_MOBILE,
            ConnectivityManager.TYPE_MOBILE_DUN,
            ConnectivityManager.TYPE_MOBILE_HIPRI,
            ConnectivityManager.TYPE_MOBILE_MMS,
            ConnectivityManager.TYPE_MOBILE_SUPL -> NetworkType.CELLULAR
            ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
            else -> null
        }
    }

    private companion object {

        private fun resolveConnectivityManager(context: Context) = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    }

}
