/*
 * Reports the current connection type to a NetworkStatusProvider by listening to the default
 * network through ConnectivityManager. If the app lacks ACCESS_NETWORK_STATE, no listener is
 * registered and the status is set once to METERED_CONNECTION. Otherwise the callback keeps
 * updating the status as the default network changes or is lost.
 */
package com.dynatrace.android.sessionreplay.core.manager

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.dynatrace.android.sessionreplay.core.connection.NetworkStatus
import com.dynatrace.android.sessionreplay.core.connection.NetworkStatusProvider
import java.util.concurrent.atomic.AtomicBoolean

object SessionReplayServiceManager {

    val isMonitoring = AtomicBoolean(false)

    fun monitorNetworkStatus(context: Context, managerImpl: NetworkStatusProvider) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val permission = Manifest.permission.ACCESS_NETWORK_STATE
        val hasPermission =
            context.packageManager.checkPermission(
                permission,
                context.packageName
            ) == PackageManager.PERMISSION_GRANTED
        if (hasPermission) {
            // The default network callback reports nothing while no network exists, so the
            // no-connection status is set here up front.
            if (connectivityManager.activeNetwork == null) {
                managerImpl.setStatus(NetworkStatus.NO_CONNECTION)
            }
            connectivityManager.registerDefaultNetworkCallback(
                object : ConnectivityManager.NetworkCallback() {
                    override fun onLost(network: Network) {
                        super.onLost(network)
                        managerImpl.setStatus(NetworkStatus.NO_CONNECTION)
                    }

                    override fun onCapabilitiesChanged(
                        network: Network,
                        networkCapabilities: NetworkCapabilities
                    ) {
                        super.onCapabilitiesChanged(network, networkCapabilities)
                        val connected =
                            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        // Metered means the NOT_METERED capability is absent. For example, a
                        // network with INTERNET but without NOT_METERED maps to
                        // METERED_CONNECTION, and a network lacking INTERNET maps to NO_CONNECTION
                        // whatever its metering.
                        val metered =
                            !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                        val status = when {
                            !connected -> NetworkStatus.NO_CONNECTION
                            metered -> NetworkStatus.METERED_CONNECTION
                            else -> NetworkStatus.UNMETERED_CONNECTION
                        }
                        managerImpl.setStatus(status)
                    }
                }
            )
        } else {
            // Without the permission the connection cannot be inspected, so it is treated as
            // metered.
            managerImpl.setStatus(NetworkStatus.METERED_CONNECTION)
        }
    }
}
