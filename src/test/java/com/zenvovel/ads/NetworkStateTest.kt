/*
 * Checks the network-state providers against Robolectric's shadowed ConnectivityManager.
 * NetworkConnectivity.createProvider picks the capabilities-based implementation on this test SDK,
 * and that one follows the active network's transports. LegacyNetworkState is built directly and
 * follows the active NetworkInfo. Its Boolean and type results are nullable, so the test can tell
 * "unknown" (null) apart from "disconnected" (false).
 */
package com.zenvovel.ads

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import org.robolectric.RuntimeEnvironment
import com.zenvovel.ads.network.NetworkConnectivity
import com.zenvovel.ads.network.impl.CapabilitiesNetworkState
import com.zenvovel.ads.network.impl.LegacyNetworkState
import com.zenvovel.ads.network.models.NetworkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkStateTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The shadow of this manager is what every provider built below reads from.
     */
    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Test
    fun capabilitiesStateFollowsTheActiveNetwork() {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The Wi-Fi transport is attached to whichever network is active right now.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)

        val state = NetworkConnectivity.createProvider(context)

        assertTrue(state is CapabilitiesNetworkState)
        // Compared with true rather than asserted, because isConnected returns a nullable Boolean.
        assertEquals(true, state.isConnected())
        assertEquals(NetworkType.WIFI, state.getType())
        assertEquals(false, state.isVpn())

        // With no active network info, a fresh provider and the static helper both report false,
        // not null.
        shadowOf(manager).setActiveNetworkInfo(null)
        assertEquals(false, NetworkConnectivity.createProvider(context).isConnected())
        assertFalse(NetworkConnectivity.isConnected(context))
    }

    @Test
    fun legacyStateFollowsTheActiveNetworkInfo() {
        // The implementation picked below API 23, read here through the same manager.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE_HIPRI, 0, true,
            NetworkInfo.State.CONNECTED))
        val connected = LegacyNetworkState(context)
        assertEquals(true, connected.isConnected())
        assertEquals(NetworkType.CELLULAR, connected.getType())
        assertEquals(false, connected.isVpn())

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
            NetworkInfo.State.DISCONNECTED))
        // A disconnected state gives false, whatever the network's type.
        assertEquals(false, LegacyNetworkState(context).isConnected())

        shadowOf(manager).setActiveNetworkInfo(null)
        val unknown = LegacyNetworkState(context)
        // With no NetworkInfo at all, both answers are null rather than false.
        assertNull(unknown.isConnected())
        assertNull(unknown.getType())
    }
}
