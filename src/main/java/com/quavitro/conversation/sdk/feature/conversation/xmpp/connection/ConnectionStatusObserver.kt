/*
 * Merges device network reachability and the XMPP connection state into one three-value Status,
 * which it sends on the event bus. initiate must run first. It stores the ConnectivityManager that
 * isNetworkConnected reads, then starts two collectors on the shared event stream. One collector
 * updates hasAnyNetwork and the other updates xmppConnected. Both emit by the same rule, each
 * reading the flag the other writes: XMPP up gives CONNECTED, otherwise any network gives
 * CONNECTING, else DISCONNECTED.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.connection

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.quavitro.conversation.sdk.feature.conversation.xmpp.connection.event.ConnectionStatusUpdateEvent
import com.quavitro.conversation.sdk.feature.conversation.xmpp.connection.event.XmppConnectionStateUpdateEvent
import com.quavitro.conversation.sdk.utility.EventBus
import com.quavitro.conversation.sdk.utility.send
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

object ConnectionStatusObserver {
    enum class Status {
        DISCONNECTED,
        CONNECTING,
        CONNECTED
    }

    private lateinit var connectivityManager: ConnectivityManager
    /**
     * Last connected value taken from an XMPP state event, false until the first such event
     * arrives.
     */
    private var xmppConnected = false
    /**
     * Public but written only by the network collector, and read by the XMPP collector when it
     * picks a status.
     */
    var hasAnyNetwork = false

    fun initiate(connectivityManager: ConnectivityManager) {
        this.connectivityManager = connectivityManager
        // Each event bus subscription runs in its own coroutine
        GlobalScope.launch { observeNetworkConnectionState() }
        GlobalScope.launch { observeXmppConnectionState() }
    }

    fun isNetworkConnected(wifiOnly: Boolean): Boolean {
        val activeNetwork: Network? = connectivityManager.activeNetwork
        val capabilities: NetworkCapabilities? =
            connectivityManager.getNetworkCapabilities(activeNetwork)

        // Returns false when there is no active network or its capabilities are unknown; otherwise
        // wifiOnly limits the check to Wi-Fi, and without it any of the four listed transports
        // counts.
        return when {
            capabilities == null -> false
            wifiOnly -> capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            else -> listOf(
                NetworkCapabilities.TRANSPORT_WIFI,
                NetworkCapabilities.TRANSPORT_CELLULAR,
                NetworkCapabilities.TRANSPORT_ETHERNET,
                NetworkCapabilities.TRANSPORT_BLUETOOTH
            ).any { capabilities.hasTransport(it) }
        }
    }

    private suspend fun observeNetworkConnectionState() {
        EventBus.sharedEvents.collect { event ->
            if (event is NetworkConnectionStateUpdateEvent) {
                // The event carries no data, so reachability is read again here from the active
                // network.
                hasAnyNetwork = isNetworkConnected(false)

                // For example, XMPP down with cellular up gives CONNECTING, and XMPP up gives
                // CONNECTED even when the capability check finds no network.
                if (xmppConnected) {
                    send(ConnectionStatusUpdateEvent(Status.CONNECTED))
                } else if (hasAnyNetwork) {
                    send(ConnectionStatusUpdateEvent(Status.CONNECTING))
                } else {
                    send(ConnectionStatusUpdateEvent(Status.DISCONNECTED))
                }
            }
        }
    }

    private suspend fun observeXmppConnectionState() {
        EventBus.sharedEvents.collect { event ->
            if (event is XmppConnectionStateUpdateEvent) {
                xmppConnected = event.connected
                // A manual-action update still stores the flag but sends no status, so listeners
                // wait for the next event from either collector.
                if (!event.fromManualAction) {
                    if (xmppConnected) {
                        send(ConnectionStatusUpdateEvent(Status.CONNECTED))
                    } else if (hasAnyNetwork) {
                        send(ConnectionStatusUpdateEvent(Status.CONNECTING))
                    } else {
                        send(ConnectionStatusUpdateEvent(Status.DISCONNECTED))
                    }
                }
            }
        }
    }
}
