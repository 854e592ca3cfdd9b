/*
 * Turns Wi-Fi state and connectivity broadcasts into a NetworkConnectionStateUpdateEvent on the
 * event bus, where ConnectionStatusObserver rereads the active network.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.connection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.quavitro.conversation.sdk.utility.send

class NetworkUpdateReceiver : BroadcastReceiver() {
    companion object {
        private val connectivityActions = listOf(
                "android.net.wifi.WIFI_STATE_CHANGED",
                ConnectivityManager.CONNECTIVITY_ACTION
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or action is not in the list, so it is ignored.
        if (intent?.action in connectivityActions) {
            send(NetworkConnectionStateUpdateEvent())
        }
    }
}
