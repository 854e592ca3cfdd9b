/*
 * Handles connectivity broadcasts by reading the active network from ConnectivityManager and
 * pushing one of three NetworkStatus values into the provider from AgentInjection, but only when
 * the app holds ACCESS_NETWORK_STATE.
 */
package com.dynatrace.android.sessionreplay.core.connection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.dynatrace.android.sessionreplay.core.injection.AgentInjection

internal class ConnectivityChangeBroadcastReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Without this permission nothing is set, so the provider keeps whatever status it had
        // before.
        if (context.packageManager.checkPermission(
                "android.permission.ACCESS_NETWORK_STATE",
                context.packageName
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            // A null active network counts as disconnected.
            val connected =
                if (null == activeNetworkInfo) false else activeNetworkInfo.isConnected
            val metered = connectivityManager.isActiveNetworkMetered
            AgentInjection.getInstance().networkStatusProvider.setStatus(
                when {
                    // Order matters here: not being connected wins over metering, so a metered
                    // network that is not connected yields NO_CONNECTION.
                    !connected -> NetworkStatus.NO_CONNECTION
                    metered -> NetworkStatus.METERED_CONNECTION
                    else -> NetworkStatus.UNMETERED_CONNECTION
                }
            )
        }
    }
}
