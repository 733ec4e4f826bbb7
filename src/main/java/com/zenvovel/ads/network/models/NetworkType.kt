/*
 * The kinds of link that a NetworkState reports through getType.
 */
package com.zenvovel.ads.network.models

enum class NetworkType {
    BLUETOOTH,
    CELLULAR,
    ETHERNET,
    WIFI
}
